/*
 * Shows Places autocomplete predictions as two-line rows and reports the tapped prediction through
 * listener. New predictions arrive through updateData, which diffs them against the rows shown so
 * RecyclerView updates only what changed.
 */
package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.google.android.libraries.places.api.model.AutocompletePrediction

class PlacesAdapter(private val listener: (AutocompletePrediction) -> Unit) :
    RecyclerView.Adapter<PlacesAdapter.PlacesViewHolder>() {

    /**
     * Public and mutable, but updateData replaces it with a fresh copy each time instead of
     * keeping the caller's list.
     */
    var predictions: MutableList<AutocompletePrediction> = mutableListOf()

    fun updateData(newPredictions: List<AutocompletePrediction>) {
        // Diffing before the swap and dispatching after it means rows rebound during dispatch
        // already read the new predictions.
        val diffUtil =
            DiffUtil.calculateDiff(PredictionsDiffUtil(predictions, newPredictions))
        predictions = newPredictions.toMutableList()
        diffUtil.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = predictions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlacesViewHolder =
        PlacesViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_places_list,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: PlacesViewHolder, position: Int) {
        // A null style argument asks the Places SDK for the text without highlight spans.
        holder.primaryText.text = predictions[position].getPrimaryText(null)
        holder.secondaryText.text = predictions[position].getSecondaryText(null)
        // Each bind replaces the row's previous click listener, so a recycled row keeps only one
        // handler.
        holder.itemView.setOnClickListener {
            // The position is read at click time so that rows moved since binding report the
            // prediction they show. This check skips rows that are no longer in the list.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION && currentPosition < predictions.size) {
                listener(predictions[currentPosition])
            }
        }
    }

    class PlacesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var primaryText: TextView = view.findViewById(R.id.tv_primary_text)
        var secondaryText: TextView = view.findViewById(R.id.tv_secondary_text)
    }
}
