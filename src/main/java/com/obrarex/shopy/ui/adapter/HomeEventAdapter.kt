/*
 * Lists events in a RecyclerView, one item_event_home row each, showing name, formatted start date
 * and address. updateData replaces the list and redraws all rows. Tapping a row or its details
 * button passes that event to the callback given to the constructor.
 */
package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.events.Event
import com.obrarex.shopy.internal.extensions.parseDate
import com.google.android.material.button.MaterialButton

class HomeEventAdapter(val onItemClick: (Event) -> Unit): RecyclerView.Adapter<HomeEventAdapter.EventViewHolder>() {

    private var events: List<Event> = emptyList()

    fun updateData(newList: List<Event>) {
        this.events = newList
        notifyDataSetChanged()
    }

    inner class EventViewHolder(private val view: View): RecyclerView.ViewHolder(view) {
        fun init(event: Event) = view.apply {
            findViewById<TextView>(R.id.tv_name)?.text = event.name
            // The pattern gives a short day name, two-digit day, literal "de", full month and
            // 12-hour time, e.g. "Fri 05 de March, 7:30 PM". capitalize uppercases the first
            // letter for locales whose day names are lowercase.
            findViewById<TextView>(R.id.tv_date)?.text = event.displayStartDate.parseDate(patternOut = "E dd 'de' MMMM, h:mm a").capitalize()
            findViewById<TextView>(R.id.tv_address)?.text = event.address
            // Both the row and its details button trigger the same onItemClick.
            setOnClickListener {
                onItemClick(event)
            }
            findViewById<MaterialButton>(R.id.btn_details)?.setOnClickListener {
                onItemClick(event)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EventViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_event_home, parent, false)
        )

    override fun getItemCount(): Int = events.size

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // Relies on events having at least position + 1 items, as getItemCount reports.
        holder.init(events[position])
    }

}
