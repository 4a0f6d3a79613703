package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.data.db.entity.TaxonomyEntity
import com.obrarex.shopy.databinding.ItemStoreCategoryTabBinding

/**
 * Horizontal tabs of store categories; the tapped tab is shown selected and reported to onItemClick.
 */
class CategoryListAdapter(private val onItemClick: (TaxonomyEntity) -> Unit) :
    RecyclerView.Adapter<CategoryListAdapter.CategoryHolder>() {

    private var categories: List<TaxonomyEntity> = emptyList()
    private var selectedId: Int = -1

    fun updateData(newCategories: List<TaxonomyEntity>) {
        categories = newCategories
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryHolder(ItemStoreCategoryTabBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.bind(categories[position])
    }

    inner class CategoryHolder(val binding: ItemStoreCategoryTabBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: TaxonomyEntity) = binding.btnCategory.apply {
            text = category.name
            isSelected = category.id == selectedId
            setOnClickListener {
                selectedId = category.id
                notifyDataSetChanged()
                onItemClick(category)
            }
        }
    }
}
