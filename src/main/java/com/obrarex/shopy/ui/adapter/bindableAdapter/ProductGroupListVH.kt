package com.obrarex.shopy.ui.adapter.bindableAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.databinding.ItemFilterGroupBinding
import com.obrarex.shopy.databinding.ItemHomeGroupBinding
import com.obrarex.shopy.databinding.ItemProductGroupBinding
import com.obrarex.shopy.internal.extensions.dp
import com.obrarex.shopy.ui.decorator.GridItemSpaceDecorator

/**
 * Row holding a header, a horizontal filter strip and a vertical list of group cards; both inner
 * lists are set up again when the holder is bound to another item's lists.
 */
class ProductGroupListVH(val binding: ItemHomeGroupBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ProductGroupListIVT): ItemHomeGroupBinding {
        binding.clTitleSeeAll.isVisible = item.showHeader
        binding.tvTitle.text = item.title
        binding.tvSeeAll.setOnClickListener {
            item.onSeeAll.invoke()
        }

        binding.rvFilters.isVisible = item.showFilters
        binding.rvFilters.setHasFixedSize(true)
        binding.rvGroups.setHasFixedSize(true)

        // Adapters are created on the first bind and again when a recycled holder gets another
        // item's lists, so it shows that item's filters, groups and scroll offset.
        if ((binding.rvFilters.adapter as? ProductGroupFiltersAdapter)?.items !== item.filters) {
            binding.rvFilters.adapter = ProductGroupFiltersAdapter(item.filters)
            binding.rvFilters.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            // Scroll so that up to two filters stay visible before the target position
            if (item.filterScrollToPosition - 2 <= 0) {
                binding.rvFilters.scrollToPosition(0)
            } else {
                binding.rvFilters.scrollToPosition(item.filterScrollToPosition - 2)
            }

        }
        if ((binding.rvGroups.adapter as? ProductGroupAdapter)?.items !== item.items) {
            // Added once per holder so the 7dp spacing decoration is not stacked again on a rebind.
            if (binding.rvGroups.itemDecorationCount == 0) binding.rvGroups.addItemDecoration(GridItemSpaceDecorator(7.dp()))
            binding.rvGroups.adapter = ProductGroupAdapter(item.items)
            binding.rvGroups.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        }

        return binding
    }


    /**
     * Holds the list it was built with; nothing here notifies changes, so a new list needs a new
     * adapter.
     */
    class ProductGroupAdapter(val items: List<ProductGroupIVT>) :
        RecyclerView.Adapter<ProductGroupVH>() {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGroupVH {
            val binding = ItemProductGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return ProductGroupVH(binding)
        }

        override fun onBindViewHolder(holder: ProductGroupVH, position: Int) {
            holder.bind(items[position])
        }
    }


    class ProductGroupFiltersAdapter(val items: List<FiltersGroupIVT>) :
        RecyclerView.Adapter<ProductGroupFiltersAdapter.FilterGroupVH>() {


        class FilterGroupVH(val binding: ItemFilterGroupBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(data: FiltersGroupIVT): ItemFilterGroupBinding {
                binding.tvFilter.text = data.title
                binding.tvFilter.isSelected = data.isSelected
                binding.tvFilter.setOnClickListener {
                    // The position is read at click time, not bind time, so it reflects moves
                    // after binding; it can be RecyclerView.NO_POSITION while the holder is
                    // detached.
                    data.onClick.invoke(data.title, absoluteAdapterPosition)
                }
                return binding
            }

        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterGroupVH {
            val binding = ItemFilterGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return FilterGroupVH(binding)
        }

        override fun onBindViewHolder(holder: FilterGroupVH, position: Int) {
            holder.bind(items[position])
        }
    }
}
