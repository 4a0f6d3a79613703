/*
 * Binds one order row: number, formatted date, type and formatted price go into text views. The
 * product names feed a nested list through OrderProductsAdapter, and the details button hands the
 * whole OrderIVT back to its onSeeDetails callback. The nested adapter is a plain list adapter
 * whose row taps report positions.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.ItemOrderBinding
import com.obrarex.shopy.databinding.ItemOrderProductBinding
import com.obrarex.shopy.internal.extensions.toNumberFormat
import com.obrarex.shopy.internal.extensions.toSimpleNaturalFormat

class OrderVH(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root) {
    
    fun bind(data: OrderIVT): ItemOrderBinding {
        binding.tvOrderId.text = itemView.context.getString(R.string.order_number, data.orderNumber)
        binding.tvOrderDate.text = data.orderDate.toSimpleNaturalFormat()
        binding.tvOrderType.text = data.orderType
        binding.tvOrderPrice.text =
            itemView.context.getString(R.string.mount_price, data.orderPrice.toNumberFormat())

        // A fresh adapter on each bind replaces the previous one, so a recycled holder lists only
        // this order's products.
        binding.rvProducts.adapter = OrderProductsAdapter(data.products)

        binding.mbDetails.setOnClickListener {
            data.onSeeDetails(data)
        }

        return binding
    }

    class OrderProductsAdapter(
        private val dataValue: List<String>,
        private val onItemClick: ((Int) -> Unit)? = null
    ): RecyclerView.Adapter<OrderProductsAdapter.OrderProductsVH>() {

        class OrderProductsVH(val binding: ItemOrderProductBinding): RecyclerView.ViewHolder(binding.root) {

            fun bind(name: String) {
                binding.tvProductName.text = name
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductsVH {
            // attachToRoot is false because the RecyclerView adds the row itself.
            val binding = ItemOrderProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return OrderProductsVH(binding)
        }

        override fun onBindViewHolder(holder: OrderProductsVH, position: Int) {
            holder.bind(dataValue[position])
            // Reads adapterPosition at tap time rather than the bound position; with no
            // onItemClick, rows get no listener.
            onItemClick?.let { click -> holder.itemView.setOnClickListener { click(holder.adapterPosition) } }
        }

        override fun getItemCount(): Int {
            return dataValue.size
        }
    }
}
