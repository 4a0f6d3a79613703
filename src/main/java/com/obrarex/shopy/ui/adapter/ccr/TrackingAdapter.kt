/*
 * Shows a list of CCRStatus tracking events, one item_ccr_shipment row each, with the date, event
 * and location placed into string templates. Callers fill it through addItems, which replaces the
 * whole list, and onBindViewHolder hands each position's status to CCRHolder.setData.
 */
package com.obrarex.shopy.ui.adapter.ccr

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.CCRStatus
import com.obrarex.shopy.internal.extensions.parseDate

class TrackingAdapter : RecyclerView.Adapter<TrackingAdapter.CCRHolder>() {

    /**
     * getItemCount and onBindViewHolder read from this list. It is public, so a change made to it
     * directly does not show until the adapter is notified.
     */
    val list = mutableListOf<CCRStatus>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CCRHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_ccr_shipment, parent, false)
        return CCRHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: CCRHolder, position: Int) {
        holder.setData(list[position])
    }

    /**
     * Clearing before adding makes this a replacement, not an append, and an empty input empties
     * the view.
     */
    fun addItems(elements: List<CCRStatus>) {
        list.clear()
        list.addAll(elements)
        notifyDataSetChanged()
    }

    inner class CCRHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Each field is cleared when null, so a recycled row does not keep the text from its
         * previous item.
         */
        fun setData(data: CCRStatus) {
            with(itemView) {
                // The formatted date goes into the shipmentNumber view, the event into
                // shipmentDateReceive and the location into shipmentOrigin.
                findViewById<TextView>(R.id.shipmentNumber).text =
                    data.date?.let { context.getString(R.string.date, it.parseDate()) } ?: ""
                findViewById<TextView>(R.id.shipmentDateReceive).text =
                    data.event?.let { context.getString(R.string.event, it) } ?: ""
                findViewById<TextView>(R.id.shipmentOrigin).text =
                    data.location?.let { context.getString(R.string.location, it) } ?: ""
            }
        }
    }

}
