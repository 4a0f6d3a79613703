package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.data.db.entity.TaxonomyEntity
import com.obrarex.shopy.databinding.ItemStoreCategoryTabBinding

/**
 * Horizontal tabs of store categories; the tapped tab is shown selected and reported to onItemClick.
 */
class CategoryListAdapter(onItemClick: (TaxonomyEntity) -> Unit) :
    CategoryTabsAdapter<TaxonomyEntity>({ it.id }, { it.name }, onItemClick)

/** Horizontal category tabs, each with its id and name; the tapped one is shown selected and reported to onItemClick. */
open class CategoryTabsAdapter<T>(
    private val idOf: (T) -> Int,
    private val nameOf: (T) -> String?,
    private val onItemClick: (T) -> Unit
) : RecyclerView.Adapter<CategoryTabsAdapter<T>.CategoryHolder>() {

    // Empty until updateData; the list is replaced, never merged.
    private var categories: List<T> = emptyList()
    // -1 means no tab selected; an item whose id is -1 would show selected from the start.
    private var selectedId: Int = -1

    fun updateData(newCategories: List<T>) {
        categories = newCategories
        // Redraws every tab; selectedId survives new data, so a tab with the same id stays
        // selected.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryHolder(ItemStoreCategoryTabBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.bind(categories[position])
    }

    inner class CategoryHolder(val binding: ItemStoreCategoryTabBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: T) = binding.btnCategory.apply {
            text = nameOf(category)
            // Set on every bind so a recycled tab does not keep the previous item's selected
            // state.
            isSelected = idOf(category) == selectedId
            setOnClickListener {
                // The whole list is redrawn so the formerly selected tab loses its highlight too;
                // the click is reported after the redraw is requested.
                selectedId = idOf(category)
                notifyDataSetChanged()
                onItemClick(category)
            }
        }
    }
}
