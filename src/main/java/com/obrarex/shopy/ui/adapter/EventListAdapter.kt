/*
 * Holds the events set by updateData and binds each through ItemEventListBinding, loading the main
 * image and two logos from their URLs and setting the name, formatted date and address.
 */
package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.data.network.api.model.response.success.events.Event
import com.obrarex.shopy.databinding.ItemEventListBinding
import com.obrarex.shopy.internal.extensions.loadImage
import com.obrarex.shopy.internal.extensions.parseDate

/**
 * Events one under the other (image, both logos, name, date, place); the card and its details
 * button report the event to onItemClick.
 */
class EventListAdapter(private val onItemClick: (Event) -> Unit) :
    RecyclerView.Adapter<EventListAdapter.EventHolder>() {

    private var events: List<Event> = emptyList()

    /**
     * Swaps in the new list and redraws every row; there is no diffing, so changes are not
     * animated per item.
     */
    fun updateData(newList: List<Event>) {
        events = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EventHolder(ItemEventListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = events.size

    override fun onBindViewHolder(holder: EventHolder, position: Int) {
        holder.bind(events[position])
    }

    inner class EventHolder(val binding: ItemEventListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(event: Event) = binding.apply {
            ivItemImage.loadImage(event.imageUrl)
            ivTeam1.loadImage(event.logo1Url)
            ivTeam2.loadImage(event.logo2Url)
            tvName.text = event.name
            // Same output pattern as the grid adapter: abbreviated weekday, two-digit day, literal
            // de, full month and 12-hour time with marker, with only the first character
            // uppercased.
            tvDate.text = event.displayStartDate.parseDate(patternOut = "E dd 'de' MMMM, h:mm a").capitalize()
            tvAddress.text = event.address
            // Listeners are reset on each bind, so a recycled row reports the event it currently
            // shows.
            root.setOnClickListener { onItemClick(event) }
            btnDetails.setOnClickListener { onItemClick(event) }
        }
    }
}
