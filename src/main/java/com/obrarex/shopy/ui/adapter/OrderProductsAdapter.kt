/*
 * Lists the line items of a store order and lets the store mark items as unavailable. A row is
 * drawn dimmed with a red border once its deletedAt is non-null. For new orders each row also asks
 * about availability with yes/no radio buttons, and choosing No passes the item to onItemClick.
 * removeItemByIdProduct marks a row removed in place, and getRemovedItemsCount and
 * allProductsRemoved count those marks.
 */
package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.OrderType
import com.obrarex.shopy.data.network.api.model.response.success.cart.LineItem
import com.google.android.material.card.MaterialCardView

class OrderProductsAdapter(
    private val orderType: String,
    private val onItemClick: (LineItem) -> Unit
) : RecyclerView.Adapter<OrderProductsAdapter.OrderProductHolder>() {

    private val list: MutableList<LineItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductHolder {
        return OrderProductHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_store_order_products, parent, false)
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(
        holder: OrderProductHolder,
        position: Int
    ) = holder.init(list[position])

    /**
     * Replaces the whole list and redraws every row, with no diffing.
     */
    fun addItems(newElements: List<LineItem>) {
        list.clear()
        list.addAll(newElements)
        notifyDataSetChanged()
    }

    /**
     * Scans every item and keeps the last index whose id matches, then marks that row removed by
     * setting deletedAt to an empty string, since any non-null value counts as removed; an unknown
     * id changes nothing.
     */
    fun removeItemByIdProduct(idVariant: Int) {
        var position = -1
        list.forEachIndexed { index, lineItem ->
            if (lineItem.id == idVariant){
                position = index
            }
        }
        if (position != -1){
            list[position].deletedAt = ""
            notifyItemChanged(position)
        }
    }

    fun getRemovedItemsCount() = list.filter { it.deletedAt !=null }.size

    /**
     * True when every item is marked removed, and also for an empty list: with 3 items and 3
     * removed, 3 - 3 = 0 gives true.
     */
    fun allProductsRemoved(): Boolean = (itemCount - getRemovedItemsCount()) <= 0

    inner class OrderProductHolder(
        private val view: View
    ) : RecyclerView.ViewHolder(view) {

        fun init(item: LineItem) = with(view){
            val isAvailable = item.deletedAt == null
            val alphaColorImage = if (isAvailable) 1f else .5f
            findViewById<ImageView>(R.id.iv_item_image).alpha = alphaColorImage
            findViewById<TextView>(R.id.txtProduct).alpha = alphaColorImage
            findViewById<TextView>(R.id.txtDetailProduct).alpha = alphaColorImage
            findViewById<MaterialCardView>(R.id.cardContent).strokeColor = resources.getColor(if (isAvailable) R.color.mystic else R.color.redPink)
            findViewById<TextView>(R.id.txtAvailability).setTextColor(
                resources.getColor(if (isAvailable) R.color.charcoalGrey else R.color.redPink))

            // Holders are reused, so the selector and its visibility are reset on every bind
            // before the order type decides what to show.
            findViewById<AppCompatRadioButton>(R.id.radioYes).isChecked = true
            findViewById<AppCompatRadioButton>(R.id.radioNo).isChecked = false
            findViewById<TextView>(R.id.txtAvailability).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.contentAvailability).visibility = View.GONE

            findViewById<AppCompatRadioButton>(R.id.radioNo).setOnClickListener {
                onItemClick(item)
            }

            if(orderType == OrderType.NEW_ORDERS.value){
                findViewById<TextView>(R.id.txtAvailability).visibility = View.VISIBLE
                // An available item gets the yes/no question; a removed item only shows the
                // removed label and keeps the selector hidden.
                if (isAvailable){
                    findViewById<TextView>(R.id.txtAvailability).setText(R.string.do_you_have_this_product_available)
                    findViewById<ConstraintLayout>(R.id.contentAvailability).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.txtAvailability).setText(R.string.removed)

                }
            }

            val detailProduct = item.variant

            findViewById<TextView>(R.id.txtProduct).text = detailProduct.name
            val optionText = if (detailProduct.optionsText.isNotEmpty()) " · ${detailProduct.optionsText}" else ""

            // Builds the detail line in stages: quantity 2 with options Red gives the quantity
            // label, 2 · Red, then  ·  Personalizado when addons exist, then  ·  and the formatted
            // SKU.
            findViewById<TextView>(R.id.txtDetailProduct).text = "${context.getString(R.string.quantity)} ${item.quantity}${optionText}"
            if (item.addons?.isNotEmpty() == true) {
                findViewById<TextView>(R.id.txtDetailProduct).text = "${findViewById<TextView>(R.id.txtDetailProduct).text}  ·  Personalizado"
            }
            findViewById<TextView>(R.id.txtDetailProduct).text = "${findViewById<TextView>(R.id.txtDetailProduct).text}  ·  ${context.getString(R.string.sku, detailProduct.sku)}"

            //Selector de Disponibilidad
            val availabilityText = findViewById<TextView>(R.id.txtAvailability)
            val availabilityLayout = findViewById<ConstraintLayout>(R.id.contentAvailability)
            val availabilityYesButton = findViewById<AppCompatRadioButton>(R.id.radioYes)
            val availabilityNoButton = findViewById<AppCompatRadioButton>(R.id.radioNo)
            // Makes the with block end in Unit, so init, and the onBindViewHolder expression that
            // returns it, both have type Unit.
            Unit
        }

    }
}
