package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.data.network.api.model.response.success.events.Taxonomy
import com.obrarex.shopy.databinding.ItemStoreCategoryTabBinding

/**
 * Horizontal chips of event categories; the tapped one is shown selected and reported to
 * onItemClick.
 */
class EventCategoriesAdapter(private val onItemClick: (Taxonomy) -> Unit) :
    RecyclerView.Adapter<EventCategoriesAdapter.CategoryHolder>() {

    private var categories: List<Taxonomy> = emptyList()
    private var selectedId: Int = -1

    fun updateData(newCategories: List<Taxonomy>) {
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
        fun bind(category: Taxonomy) = binding.btnCategory.apply {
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
