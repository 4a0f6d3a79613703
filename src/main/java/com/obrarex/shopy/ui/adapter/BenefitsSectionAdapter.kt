/*
 * Shows a fixed list of Benefit items: the constructor's list is never replaced, each row inflates
 * ItemBenefitBinding, and the holder copies one benefit's fields into it.
 */
package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.databinding.ItemBenefitBinding
import com.obrarex.shopy.ui.adapter.model.Benefit

/**
 * Vertical list of benefits, each with its image, title, description and background colour (resources).
 */
class BenefitsSectionAdapter(private val benefits: List<Benefit>) :
    RecyclerView.Adapter<BenefitsSectionAdapter.BenefitHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BenefitHolder(ItemBenefitBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = benefits.size

    override fun onBindViewHolder(holder: BenefitHolder, position: Int) {
        holder.bind(benefits[position])
    }

    inner class BenefitHolder(val binding: ItemBenefitBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(benefit: Benefit) = binding.apply {
            // image is a drawable resource id, not a loaded bitmap.
            ivImage.setImageResource(benefit.image)
            tvTitle.text = benefit.title
            tvDescription.text = benefit.description
            // backgroundColor is a colour resource id; ContextCompat resolves it against the row's
            // context, since setBackgroundColor expects a colour value, not an id.
            benefitLayout.setBackgroundColor(ContextCompat.getColor(root.context, benefit.backgroundColor))
        }
    }
}
