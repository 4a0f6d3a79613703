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
     * Replaces the whole list rather than appending, then redraws every row.
     */
    fun addItems(elements: List<CCRStatus>) {
        list.clear()
        list.addAll(elements)
        notifyDataSetChanged()
    }

    inner class CCRHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Each field is written only when non-null, so a recycled row keeps the text from its
         * previous item when a field is null.
         */
        fun setData(data: CCRStatus) {
            with(itemView) {
                data.date?.let {
                    findViewById<TextView>(R.id.shipmentNumber).text =
                        context.getString(R.string.date, it.parseDate())
                }
                data.event?.let {
                    findViewById<TextView>(R.id.shipmentDateReceive).text =
                        context.getString(R.string.event, it)
                }
                data.location?.let {
                    findViewById<TextView>(R.id.shipmentOrigin).text =
                        context.getString(R.string.location, it)
                }
            }
        }
    }

}
