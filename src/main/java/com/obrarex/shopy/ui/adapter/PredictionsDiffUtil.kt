/*
 * Supplies RecyclerView's DiffUtil with the old and new lists of place autocomplete predictions,
 * and treats two predictions as the same item when their placeId values match.
 */
package com.obrarex.shopy.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.google.android.libraries.places.api.model.AutocompletePrediction

class PredictionsDiffUtil(

    private val oldPredictions: List<AutocompletePrediction>,
    private val newPredictions: List<AutocompletePrediction>
) :
    DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newPredictions[newItemPosition].placeId == oldPredictions[oldItemPosition].placeId
    }

    /**
     * Contents are also compared by placeId alone, so a prediction whose text changes under the
     * same placeId is not reported as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newPredictions[newItemPosition].placeId == oldPredictions[oldItemPosition].placeId
    }

    override fun getOldListSize(): Int {
        return oldPredictions.size
    }

    override fun getNewListSize(): Int {
        return newPredictions.size
    }

}
