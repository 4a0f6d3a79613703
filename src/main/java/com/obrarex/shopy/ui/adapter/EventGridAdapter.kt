/*
 * Holds the events given by updateData and draws each in R.layout.item_event_home, looking up the
 * views by id inside the holder on every bind rather than through a binding class.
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

/**
 * Events two to a row in compact cards (name, date, place); the card and its details button
 * report the event to onItemClick.
 */
class EventGridAdapter(private val onItemClick: (Event) -> Unit) :
    RecyclerView.Adapter<EventGridAdapter.EventHolder>() {

    private var events: List<Event> = emptyList()

    /**
     * Replaces the whole list and redraws every row; the list starts empty, so nothing shows
     * before the first call.
     */
    fun updateData(newList: List<Event>) {
        events = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EventHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_event_home, parent, false)
    )

    override fun getItemCount() = events.size

    override fun onBindViewHolder(holder: EventHolder, position: Int) {
        holder.bind(events[position])
    }

    inner class EventHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * findViewById runs on every bind; an id missing from the layout throws when its text or
         * listener is set.
         */
        fun bind(event: Event) = itemView.apply {
            findViewById<TextView>(R.id.tv_name).text = event.name
            // The output pattern gives an abbreviated weekday, two-digit day, the literal word de,
            // the full month name and a 12-hour time with its marker; capitalize() then uppercases
            // only the first character.
            findViewById<TextView>(R.id.tv_date).text =
                event.displayStartDate.parseDate(patternOut = "E dd 'de' MMMM, h:mm a").capitalize()
            findViewById<TextView>(R.id.tv_address).text = event.address
            // The row and the details button both call onItemClick with the same event.
            setOnClickListener { onItemClick(event) }
            findViewById<MaterialButton>(R.id.btn_details).setOnClickListener { onItemClick(event) }
        }
    }
}
