/*
 * Shows store search results with name, open status, distance and categories, and passes the
 * tapped store to onItemClick. updateData diffs the current stores against the new list with
 * StoresDiffUtil and dispatches only the changes. clear empties the list and redraws everything.
 */
package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.db.entity.StoreEntity
import com.obrarex.shopy.internal.extensions.makeHidden
import java.math.RoundingMode
import java.text.DecimalFormat

class StoreAdapter(private val onItemClick: (StoreEntity) -> Unit) :
    RecyclerView.Adapter<StoreAdapter.StoreHolder>() {

    var stores: List<StoreEntity> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_store_search, parent, false)
        val mPostCallback = StoreHolder(view)
        return mPostCallback
    }

    override fun getItemCount(): Int {
        return stores.size
    }

    override fun onBindViewHolder(holder: StoreHolder, position: Int) {
        holder.init(stores[position])
    }

    /**
     * The diff is computed while stores still holds the old list. stores must be replaced before
     * dispatchUpdatesTo so that the rebinds it triggers read the new entries.
     */
    fun updateData(newStores: List<StoreEntity>) {
        val diffResult = DiffUtil.calculateDiff(StoresDiffUtil(stores, newStores))
        stores = newStores
        diffResult.dispatchUpdatesTo(this)
    }

    fun clear(){
        stores = emptyList()
        notifyDataSetChanged()
    }

    inner class StoreHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun init(store: StoreEntity) : View {
            view.findViewById<TextView>(R.id.tv_title).text = store.name

            view.findViewById<TextView>(R.id.tv_status).text = store.workingStatus

            // The colour is chosen by comparing the status text with the localized open and closed
            // strings. Any other text, including a null status, falls back to the open colour.
            view.findViewById<TextView>(R.id.tv_status).setTextColor(
            when (store.workingStatus) {
                view.context.getString(R.string.text_open) -> {
                    ContextCompat.getColor(view.context, R.color.open_green)
                }
                view.context.getString(R.string.text_closed) -> {
                    ContextCompat.getColor(view.context, R.color.closed_red)
                }
                else -> {
                    ContextCompat.getColor(view.context, R.color.open_green)
                }
            })


            // Without a distance the text view is left empty.
            view.findViewById<TextView>(R.id.tv_distance).text = ""
            store.distance?.let {

                // The distance shows at most one decimal, rounded up: 2.31 becomes "2.4" and 2.0
                // becomes "2", followed by " km".
                val decimalFormat = DecimalFormat("#.#")
                decimalFormat.roundingMode = RoundingMode.CEILING
                val result = decimalFormat.format(it)
                view.findViewById<TextView>(R.id.tv_distance).text = "$result km"

            }

            view.findViewById<TextView>(R.id.tv_sell_method).makeHidden()

            view.setOnClickListener {
                onItemClick(store)
            }

            // Taxon names are joined with a middle dot. For A and B the loop adds "A " and "· ",
            // then "B " with no separator after the last one, giving "A · B ". A null taxons list
            // leaves the text empty.
            var categories = ""

            store.taxons?.forEachIndexed() { i, taxon ->
                categories += "${taxon.name} "

                if (!(store.taxons != null && i + 1 == store.taxons?.size)) {
                    categories += "· "
                }
            }

            view.findViewById<TextView>(R.id.tv_categories).text = categories


            return view
        }

    }

    /**
     * Both item identity and contents use StoreEntity equality. An entry that differs in anything
     * equals compares is therefore treated as removed and inserted, not updated in place.
     */
    inner class StoresDiffUtil(
        private val oldData: List<StoreEntity>,
        private val newData: List<StoreEntity>
    ) :
        DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition] == newData[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition] == newData[newItemPosition]
        }

        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }

    }


}
