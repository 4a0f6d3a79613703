/*
 * Shows a fixed list of categories in ItemStoreBinding rows: each holder writes the name, loads
 * the image as a circle and wires a click on the whole row.
 */
package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.data.network.api.model.response.success.Category
import com.obrarex.shopy.databinding.ItemStoreBinding
import com.obrarex.shopy.internal.extensions.loadCircleImage

/**
 * Grid of categories; a tap reports the category's id as text together with the category itself.
 */
class CategoriesGridAdapter(
    private val categories: List<Category>,
    private val onItemClick: (String, Any) -> Unit
) : RecyclerView.Adapter<CategoriesGridAdapter.CategoryHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryHolder(ItemStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.bind(categories[position])
    }

    inner class CategoryHolder(val binding: ItemStoreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: Category) = binding.apply {
            tvItemItemName.text = category.name
            ivItemItemImage.loadCircleImage(category.imageUrl)
            // The listener is set again on every bind, so a recycled row reports the category it
            // now shows; the id is passed as text through toString.
            root.setOnClickListener { onItemClick(category.id.toString(), category) }
        }
    }
}
