/*
 * Shows a list of event variants in a RecyclerView, one item_event_option_detail row each.
 * updateData swaps in a whole new list and redraws every row. Tapping a row or its details button
 * hands that row's variant to the callback given to the constructor.
 */
package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.events.EventDetailResponse
import com.obrarex.shopy.internal.extensions.isNotEmptyOrNull
import com.google.android.material.button.MaterialButton

class GrandstandAdapter(val onGrandstandSelected: (EventDetailResponse.Variant) -> Unit):
    RecyclerView.Adapter<GrandstandAdapter.GrandstandViewHolder>() {

    private var items: List<EventDetailResponse.Variant> = emptyList()

    fun updateData(newList: List<EventDetailResponse.Variant>) {
        // Every row is rebound because notifyDataSetChanged has no diffing, so even unchanged
        // variants are redrawn.
        items = newList
        notifyDataSetChanged()
    }

    inner class GrandstandViewHolder(private val view: View):
        RecyclerView.ViewHolder(view) {
        fun init(variant: EventDetailResponse.Variant) = view.apply {
            // Each bind looks up views again. The safe calls skip any view the layout lacks.
            findViewById<TextView>(R.id.tv_price)?.text = variant.displayPrice
            // Only the first option type's value is shown as the place.
            variant.optionTypes?.isNotEmptyOrNull {
                findViewById<TextView>(R.id.tv_place)?.text = it[0].optionValue
            }
            // The whole row and the details button run the same callback, so either tap selects
            // the variant.
            setOnClickListener {
                onGrandstandSelected(variant)
            }
            findViewById<MaterialButton>(R.id.bt_details)?.setOnClickListener {
                onGrandstandSelected(variant)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GrandstandViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_event_option_detail, parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: GrandstandViewHolder, position: Int) {
        // The position indexes the list currently held, which getItemCount reports the size of.
        holder.init(items[position])
    }

}
