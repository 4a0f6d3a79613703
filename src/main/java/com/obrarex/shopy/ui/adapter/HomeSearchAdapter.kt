/*
 * Shows search results as a list of clickable rows, each with the result's type, name and
 * category. Callers push each new result list through updateData, which diffs it against the
 * current list so RecyclerView updates only the rows that changed. Tapping a row hands its
 * SearchResponse back through the constructor callback.
 */
package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.search.SearchResponse

class HomeSearchAdapter(
    private val onItemClick: (SearchResponse) -> Unit
) : RecyclerView.Adapter<HomeSearchAdapter.ItemViewHolder>() {

    /**
     * Only updateData reassigns this, and it never mutates the list in place, so the diff always
     * compares two separate lists.
     */
    private var data: MutableList<SearchResponse> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_search, parent, false)
        )
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setUp(data[position])
    }

    fun updateData(newData: MutableList<SearchResponse>) {
        // The diff is computed while data still holds the old list, and data takes the new copy
        // before the updates are dispatched, so rows rebound during dispatch already read the new
        // items.
        val diffUtil = DiffUtil.calculateDiff(SearchDiffUtil(data, newData))
        data = newData.toMutableList()
        diffUtil.dispatchUpdatesTo(this)
    }

    inner class ItemViewHolder(
        val view: View
    ) : RecyclerView.ViewHolder(view) {

        fun setUp(item: SearchResponse) = with(view) {
            setOnClickListener { onItemClick(item) }
            // Only the values store and product get a label; any other resource type leaves the
            // field blank.
            findViewById<TextView>(R.id.tv_resource_type).text = when (item.resourceType) {
                "store" -> "Tienda"
                "product" -> "Producto"
                else -> ""
            }
            findViewById<TextView>(R.id.tv_title).text = item.name
            findViewById<TextView>(R.id.tv_bottom).text = item.category
        }
    }

    inner class SearchDiffUtil(
        private val oldData: MutableList<SearchResponse>,
        private val newData: MutableList<SearchResponse>
    ) : DiffUtil.Callback() {

        /**
         * Item identity uses full equality, so an entry whose fields changed counts as a removal
         * plus an insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldData[oldItemPosition] == newData[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldData[oldItemPosition] == newData[newItemPosition]

        override fun getOldListSize(): Int = oldData.size

        override fun getNewListSize(): Int = newData.size

    }
}
