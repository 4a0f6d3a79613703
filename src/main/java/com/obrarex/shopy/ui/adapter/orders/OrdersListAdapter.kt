/*
 * Feeds a RecyclerView with one row per ShipmentsStore and uses a single holder type, chosen by
 * the OrderType given at construction. Callers replace the data with addItems or addElements. They
 * patch single rows with removeOrder, removeItemListOrder or updateItemTracking, each of which
 * changes list and then sends the matching notification. Holders report taps through onItemClick.
 */
package com.obrarex.shopy.ui.adapter.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.OrderSectionType
import com.obrarex.shopy.data.OrderType
import com.obrarex.shopy.data.network.api.model.response.success.checkout.ShipmentsStore

class OrdersListAdapter(
        private val orderType: OrderType,
        private val onItemClick: (t: OrderSectionType, ShipmentsStore) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var list = mutableListOf<ShipmentsStore>()
    var showProgress: Boolean = false

    /**
     * viewType is ignored, so every row gets the same holder and layout; for example, TO_DELIVERY
     * always yields a ToDeliverOrderHolder over item_store_order_to_deliver.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (orderType) {
            OrderType.NEW_ORDERS -> {
                NewOrderHolder(onItemClick, LayoutInflater.from(parent.context).inflate(R.layout.item_store_order_new, parent, false))
            }
            OrderType.TO_DELIVERY -> {
                ToDeliverOrderHolder(onItemClick, LayoutInflater.from(parent.context).inflate(R.layout.item_store_order_to_deliver, parent, false))
            }
            OrderType.DELIVERED -> {
                DeliveredHolder(onItemClick, LayoutInflater.from(parent.context).inflate(R.layout.item_store_order_delivered, parent, false))
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This is true only for the final position while showProgress is on; with 5 items, only
        // position 4 shows the progress bar.
        val isLast: Boolean = (showProgress && position == (itemCount - 1))

        when (holder) {
            is NewOrderHolder -> {
                holder.init(list[position], isLast)
            }
            is ToDeliverOrderHolder -> {
                holder.init(list[position], isLast)
            }
            is DeliveredHolder -> {
                holder.init(list[position], isLast)
            }
        }
    }

    /**
     * Refills the existing list in place and redraws every row.
     */
    fun addItems(newElements: List<ShipmentsStore>) {
        list.clear()
        list.addAll(newElements)
        notifyDataSetChanged()
    }

    fun addElements(newList: List<ShipmentsStore>) {
        // The diff is computed before list is swapped and dispatched after it, so the adapter
        // already reports the new size when the inserts and removals are applied.
        val diffResult = DiffUtil.calculateDiff(OrdersDiffUtil(this.list, newList))
        this.list = newList.toMutableList()
        diffResult.dispatchUpdatesTo(this)
    }

    fun removeOrder(idOrder: Int) {
        // Stays -1 when no order matches, and then nothing is removed; if several rows match, only
        // the last matching position is removed.
        var indexDelete = -1
        list.forEachIndexed { index, store ->
            if (store.order.id == idOrder) {
                indexDelete = index
            }
        }
        if (indexDelete != -1) {
            this.list.removeAt(indexDelete)
            notifyItemRemoved(indexDelete)
        }
    }

    fun removeItemListOrder(idShipment: Int, idItem: Int) {
        list.forEachIndexed { index, store ->
            if (store.id == idShipment) {
                // The row is rebound whenever the shipment id matches, even when no line item has
                // idItem.
                val indexItemDelete = store.lineItems.indexOfFirst { it.id == idItem }
                if (indexItemDelete != -1) {
                    store.lineItems[indexItemDelete].deletedAt = ""
                }
                notifyItemChanged(index)
            }
        }
    }

    fun updateItemTracking(idOrder: Int, trackingId: String) {
        // Every matching shipment gets the new tracking, but only the last match is redrawn.
        var indexUpdate = -1
        list.forEachIndexed { index, store ->
            if (store.order.id == idOrder) {
                store.tracking = trackingId
                indexUpdate = index
            }
        }
        if (indexUpdate != -1) {
            notifyItemChanged(indexUpdate)
        }
    }

    inner class OrdersDiffUtil(
            private val oldList: List<ShipmentsStore>,
            private val newList: List<ShipmentsStore>) : DiffUtil.Callback() {

        /**
         * Both checks use ShipmentsStore equality, so a changed item is reported as a removal plus
         * an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }
    }
}
