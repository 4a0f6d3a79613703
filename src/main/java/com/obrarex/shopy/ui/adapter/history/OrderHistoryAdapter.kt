/*
 * Lists orders in item_store_order_delivered rows, each bound by HistoryOrderHolder with the
 * shared click callback. addItems replaces the list and redraws every row. addElements instead
 * computes a DiffUtil result against the current list and dispatches only the changes.
 */
package com.obrarex.shopy.ui.adapter.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.checkout.CurrentOrdersResponse

class OrderHistoryAdapter(private val onItemClick: (CurrentOrdersResponse) -> Unit) :
    RecyclerView.Adapter<HistoryOrderHolder>() {

    var showProgress: Boolean = false
    var list = mutableListOf<CurrentOrdersResponse>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryOrderHolder =
        HistoryOrderHolder(onItemClick, LayoutInflater.from(parent.context).inflate(R.layout.item_store_order_delivered, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: HistoryOrderHolder, position: Int) {
        // The progress bar shows only on the last row and only while showProgress is true; with 5
        // orders, position 4 gets it.
        val showItemProgress = showProgress && position == itemCount - 1
        holder.init(list[position], showItemProgress)
    }

    fun addItems(newElements: List<CurrentOrdersResponse>) {
        list.clear()
        list.addAll(newElements)
        notifyDataSetChanged()
    }

    fun addElements(newList: List<CurrentOrdersResponse>) {
        val diffCallback = OrdersDiffUtil(list, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The list must be swapped before dispatching, because the dispatched notifications make
        // RecyclerView bind rows against the new contents.
        list = newList.toMutableList()
        diffResult.dispatchUpdatesTo(this)
    }

    inner class OrdersDiffUtil(
        private val oldList: List<CurrentOrdersResponse>,
        private val newList: List<CurrentOrdersResponse>
    ) :
        DiffUtil.Callback() {

        /**
         * Both checks compare whole items with ==, so an item whose equality changes counts as
         * removed and re-inserted rather than updated.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

    }

}
