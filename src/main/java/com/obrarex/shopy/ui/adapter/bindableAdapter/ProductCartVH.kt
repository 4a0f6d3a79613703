/*
 * Fills one cart row layout from a ProductCartIVT by setting its image, texts and colours, showing
 * or hiding its buttons, and wiring each button to a callback that receives the row.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.ItemCartBinding
import com.obrarex.shopy.internal.extensions.loadImage
import com.obrarex.shopy.internal.extensions.toNumberFormat

class ProductCartVH(val binding: ItemCartBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Each bind replaces every listener, so a recycled holder only calls the current row's
     * callbacks.
     */
    fun bind(data: ProductCartIVT) = with(binding) {
        clItemCart.background = itemView.context.getDrawable(data.background)
        ivProduct.loadImage(data.image)
        tvName.text = data.name
        // A null type shows an empty label rather than the text "null".
        tvType.text = data.type ?: ""
        tvItemPrice.text = itemView.context.getString(R.string.mount_price, data.price.toNumberFormat())
        tvPurchaseType.text = data.purchaseType
        tvItemPrice.setTextColor(itemView.context.resources.getColor(if(data.textColorGroup) R.color.redPink else R.color.charcoalGrey))
        tvCount.text = "${data.quantity}"
        ivDelete.setOnClickListener { data.onDelete.invoke(data) }
        // The swipe button deletes only when swipeEnable is true; otherwise its click does
        // nothing.
        clSwipeBtn.setOnClickListener { if (data.swipeEnable) data.onDelete.invoke(data) }
        mbRemove.setOnClickListener { data.onRemove(data) }
        mbAdd.setOnClickListener { data.onAdd(data) }
        // Exactly one of delete and minus shows: quantity 1 shows delete, and quantity 2 or more
        // shows minus.
        ivDelete.visibility = if (data.quantity < 2) View.VISIBLE else View.GONE
        mbRemove.visibility = if (data.quantity > 1) View.VISIBLE else View.GONE
        // Add is disabled once quantity reaches maxQuantity, for example 5 of a maximum of 5.
        mbAdd.isEnabled = data.quantity < data.maxQuantity
        return@with this
    }
}
