/*
 * Binds one filter category label, styles it by selection state and reports clicks with the
 * category id and the current adapter position. Selected labels get the bold font and the
 * text_size_small_xx dimension. Other labels get the regular font and the text_small dimension.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.ItemFilterGroupBinding

class FilterCategoryVH(val binding:ItemFilterGroupBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data:FilterCategoryIVT) = binding.apply {
        tvFilter.text = data.title
        // Drops the label's background on every bind.
        tvFilter.background = null
        // Both branches set the font and the size, so a recycled holder keeps no style from its
        // previous item.
        if (data.isSelected){
            tvFilter.typeface = ResourcesCompat.getFont(itemView.context,R.font.sf_pro_display_bold)
            tvFilter.setTextSize(TypedValue.COMPLEX_UNIT_PX,itemView.context.resources.getDimension(R.dimen.text_size_small_xx))
        }else{
            tvFilter.typeface = ResourcesCompat.getFont(itemView.context,R.font.sf_pro_display_regular)
            tvFilter.setTextSize(TypedValue.COMPLEX_UNIT_PX,itemView.context.resources.getDimension(R.dimen.text_small))
        }
        tvFilter.setOnClickListener{
            // The position is read at click time, not captured at bind time.
            data.onClick(data.id,absoluteAdapterPosition)
        }
    }



}
