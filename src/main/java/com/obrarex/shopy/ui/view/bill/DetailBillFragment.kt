/*
 * Shows the invoice details of an order passed as a navigation argument. onViewCreated wires the
 * close icon to go back, then fills four text fields from the order's invoice.
 */
package com.obrarex.shopy.ui.view.bill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.fragment.navArgs

import com.obrarex.shopy.R
import com.obrarex.shopy.ui.view.base.ScopedFragment

class DetailBillFragment : ScopedFragment() {
    private val args by navArgs<DetailBillFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_detail_bill, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iconClose).setOnClickListener {
            activity?.onBackPressed()
        }
        // Runs here because setData finds its fields through the fragment's view, which exists
        // only once the layout is inflated.
        setData()
    }

    private fun setData() {
        val orderData = args.order
        // If the order, its inner order or its invoice is null, the fields keep whatever text the
        // layout gives them.
        orderData?.order?.invoice?.let { invoiceData ->
            view?.findViewById<TextView>(R.id.txtName)?.text = invoiceData.name
            view?.findViewById<TextView>(R.id.txtDni)?.text = invoiceData.documentId
            view?.findViewById<TextView>(R.id.txtPhone)?.text = invoiceData.phoneNumber
            view?.findViewById<TextView>(R.id.txtEmail)?.text = invoiceData.email
        }
    }
}
