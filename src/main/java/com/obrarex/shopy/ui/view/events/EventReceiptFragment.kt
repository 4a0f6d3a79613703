/*
 * Shows the receipt for one event purchase. The LineItem comes in through navigation arguments,
 * and onViewCreated copies its fields into the inflated layout before setting up the toolbar.
 * fillViews works through getView(), so it must run after onCreateView has returned the layout.
 */
package com.obrarex.shopy.ui.view.events

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.cart.LineItem
import com.obrarex.shopy.internal.extensions.parseDate
import com.obrarex.shopy.ui.view.base.ScopedFragment

class EventReceiptFragment : ScopedFragment() {
    private val args: EventReceiptFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_event_receipt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // args is resolved lazily here from the fragment's arguments. A missing or null event
        // throws IllegalArgumentException from EventReceiptFragmentArgs.fromBundle.
        fillViews(args.event)
        val toolbar = getView()!!.findViewById<Toolbar>(R.id.toolbar)
        setupActionbar(toolbar)
    }

    private fun fillViews(event: LineItem) = getView()?.apply {
        findViewById<TextView>(R.id.tv_teams)?.text = event.variant.name

        // The first option value is treated as the seat. With no option values, the seat line
        // keeps its layout text.
        val seat = event.variant.optionValues.firstOrNull()

        if (seat != null) {
            findViewById<TextView>(R.id.tv_seat)?.text = event.variant.description
            // Reads back the description just written and appends the presentation, so "Zone A"
            // and "12" become "Zone A - 12".
            findViewById<TextView>(R.id.tv_seat)?.text = "${findViewById<TextView>(R.id.tv_seat)?.text} - ${seat.presentation}"
        }

        findViewById<TextView>(R.id.tv_product_cost)?.text = event.displayAmount
        findViewById<TextView>(R.id.tv_total)?.text = event.displayTotal

        // The data-URI prefix is stripped before Base64 decoding. A null imageQr leaves the QR
        // view untouched, and decodeByteArray gives a null bitmap for bytes that are not an image.
        event.imageQr?.let {
            Base64.decode(it.replace("data:image/png;base64,", ""), Base64.DEFAULT)
        }?.let { findViewById<ImageView>(R.id.iv_qr)?.setImageBitmap(BitmapFactory.decodeByteArray(it, 0, it.size)) }

        event.logo1Url
        event.logo2Url

        // The output pattern gives weekday, day, "de", month name and time. capitalize upper-cases
        // only the first character of the result.
        event.displayStartDate.parseDate(patternOut = "E dd 'de' MMMM, HH:mm a").capitalize().let {
            findViewById<TextView>(R.id.tv_date)?.text = it
        }

        event.place?.let {
            findViewById<TextView>(R.id.tv_place)?.text = it
        }

        event.address?.let {
            findViewById<TextView>(R.id.tv_address)?.text = it
        }

        // A null seats list sets null text, which shows as empty. ["A1","A2"] shows "Asientos: A1,
        // A2".
        findViewById<TextView>(R.id.tv_seats)?.text = event.seats?.joinToString(prefix = "Asientos: ", separator = ", ")
    }
}
