package com.obrarex.shopy.ui.adapter.bindableAdapter

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.ItemSizesBinding

/**
 * Holder for a size-chart row showing a US and EU size.
 */
class SizesVH(val binding: ItemSizesBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /** This should be called on top of [ListAdapter.onBindViewHolder]
     * It will set the data to the every [View] in the binding **/
    fun bind(data: SizesIVT) = binding.apply {
        tvUs.text = data.usSize

        // GONE rather than INVISIBLE lets the row collapse the separator's space when it is
        // hidden.
        tvSeparator.visibility = if (data.showSeparator) View.VISIBLE else View.GONE

        tvEu.text = data.euSize

        // One font is picked per row so the US size, separator and EU size always share the same
        // weight.
        val font = if (data.isBold) {
            ResourcesCompat.getFont(itemView.context, R.font.sf_pro_display_bold)
        } else {
            ResourcesCompat.getFont(itemView.context, R.font.sf_pro_display_regular)
        }
        // Typeface is set on every bind because recycled views would otherwise keep the previous
        // row's weight.
        tvUs.typeface = font
        tvSeparator.typeface = font
        tvEu.typeface = font
    }
}
