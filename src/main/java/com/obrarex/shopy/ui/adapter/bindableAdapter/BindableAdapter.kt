/*
 * Drives one RecyclerView that shows a mix of row kinds, each backed by a BindableItemViewType
 * subclass. getItemViewType maps an item's runtime class to an integer code. onCreateViewHolder
 * maps that same code to an inflated layout binding and its holder. onBindViewHolder then casts
 * the item at the position back to the class that holder expects and calls its bind. The three
 * when blocks must stay in step: a new row kind needs a code in the first, a holder in the second
 * and a cast in the third.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obrarex.shopy.databinding.ItemAddMoreProductsCartBinding
import com.obrarex.shopy.databinding.ItemAddressBinding
import com.obrarex.shopy.databinding.ItemCardForegroundBinding
import com.obrarex.shopy.databinding.ItemCartBinding
import com.obrarex.shopy.databinding.ItemEmptyBinding
import com.obrarex.shopy.databinding.ItemFilterGroupBinding
import com.obrarex.shopy.databinding.ItemFilterValueBinding
import com.obrarex.shopy.databinding.ItemFiltersBinding
import com.obrarex.shopy.databinding.ItemHomeGroupBinding
import com.obrarex.shopy.databinding.ItemHomeSectionBinding
import com.obrarex.shopy.databinding.ItemInfoGroupBinding
import com.obrarex.shopy.databinding.ItemListBannersBinding
import com.obrarex.shopy.databinding.ItemMyGroupsBinding
import com.obrarex.shopy.databinding.ItemOrderBinding
import com.obrarex.shopy.databinding.ItemParticipantBinding
import com.obrarex.shopy.databinding.ItemProductBinding
import com.obrarex.shopy.databinding.ItemProductGroupBinding
import com.obrarex.shopy.databinding.ItemProductVariantBinding
import com.obrarex.shopy.databinding.ItemSimpleTextsBinding
import com.obrarex.shopy.databinding.ItemSizesBinding

/**
 * Starts with the given items; with no argument the list is empty.
 */
class BindableAdapter(
    items: List<BindableItemViewType> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A private mutable copy, so later changes to the list passed in do not reach the adapter, and
     * addItems can swap it wholesale.
     */
    private var items: MutableList<BindableItemViewType> = items.toMutableList()

    override fun getItemViewType(position: Int): Int {
        // Branches are tried top to bottom and the first is-match wins, so if one item class
        // extends another, the subclass branch must come first. Any item not listed here,
        // including a bare BindableItemViewType, gets 0 and is shown as an empty row. For example,
        // a CardIVT yields 21, which onCreateViewHolder turns into a CardsVH whose bind receives
        // that CardIVT.
        return when (items[position]) {
            is CardIVT -> 21
            is SizesIVT -> 20
            is GroupParticipantIVT -> 19
            is ProductGroupIVT -> 18
            is AddMoreProductsCartIVT -> 17
            is FilterPriceIVT -> 16
            is FilterValuesIVT -> 15
            is FiltersIVT -> 14
            is FilterCategoryIVT -> 13
            is VariantsIVT -> 12
            is DirectionIVT -> 11
            is OrderIVT -> 10
            is ProductCartIVT -> 9
            is ProductMyGroupIVT -> 8
            is ProductIVT -> 7
            is InfoGroupIVT -> 6
            is BannerListIVT -> 5
            is ProductGroupListIVT -> 4
            is SimpleTextsIVT -> 3
            is ProductListIVT -> 2
            is CategoryListIVT -> 1
            else -> 0
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Codes here must equal those returned by getItemViewType; an unknown code, including 0,
        // falls to the else branch and an empty row. Each binding is inflated with attachToRoot
        // false because RecyclerView attaches the view itself.
        when (viewType) {
            1 -> {
                val binding = ItemHomeSectionBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return CategoryListVH(binding)
            }
            // Codes 1 and 2 inflate the same layout but hand it to different holders, so the row
            // content is set by the holder's bind, not by the layout.
            2 -> {
                val binding = ItemHomeSectionBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return ProductListVH(binding)
            }
            3 -> {
                val binding = ItemSimpleTextsBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return SimpleTextsVH(binding)
            }
            4 -> {
                val binding = ItemHomeGroupBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return ProductGroupListVH(binding)
            }
            5 -> {
                val binding = ItemListBannersBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return BannerListVH(binding)
            }
            6 -> {
                val binding = ItemInfoGroupBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return InfoGroupVH(binding)
            }
            7 -> {
                val binding = ItemProductBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                // Single products (code 7) reuse the holder type nested inside ProductListVH's own
                // adapter rather than a holder of their own.
                return ProductListVH.ProductAdapter.ProductVH(binding)
            }
            8 -> {
                val binding = ItemMyGroupsBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return ProductMyGroupsVH(binding)
            }
            9 -> {
                val binding = ItemCartBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return ProductCartVH(binding)
            }
            10 -> {
                val binding = ItemOrderBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return OrderVH(binding)
            }
            11 -> {
                val binding = ItemAddressBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return DirectionsVH(binding)
            }
            12 -> {
                val binding = ItemProductVariantBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return VariantsVH(binding)
            }
            13 -> {
                val binding = ItemFilterGroupBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return FilterCategoryVH(binding)
            }
            14 -> {
                val binding = ItemFiltersBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return FilterVH(binding)
            }
            15 -> {
                val binding = ItemFilterValueBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return FilterValueVH(binding)
            }
            16 -> {
                val binding = ItemFiltersBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                // Shares its layout with code 14; only the holder, and so the bind logic, differs.
                return FilterPriceVH(binding)
            }
            17 -> {
                val binding = ItemAddMoreProductsCartBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return AddMoreProductsCartVH(binding)
            }
            18 -> {
                val binding = ItemProductGroupBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return ProductGroupVH(binding)
            }
            19 -> {
                val binding = ItemParticipantBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return GroupParticipantVH(binding)
            }
            20 -> {
                val binding = ItemSizesBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return SizesVH(binding)
            }
            21 -> {
                val binding = ItemCardForegroundBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return CardsVH(binding)
            }
            else -> {
                val binding = ItemEmptyBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return EmptyVH(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Picks the branch by holder class rather than by view type, and the first matching branch
        // wins. It then casts the item at position to the class that holder binds. The cast holds
        // only while getItemViewType and onCreateViewHolder pair each item class with this holder;
        // a mismatch throws ClassCastException. A holder class not listed here is left unbound.
        when (holder) {
            is CardsVH -> {
                val item = items[position] as CardIVT
                holder.bind(item)
            }
            is SizesVH -> {
                val item = items[position] as SizesIVT
                holder.bind(item)
            }
            is GroupParticipantVH -> {
                val item = items[position] as GroupParticipantIVT
                holder.bind(item)
            }
            is ProductGroupVH -> {
                val item = items[position] as ProductGroupIVT
                holder.bind(item)
            }
            is AddMoreProductsCartVH -> {
                val item = items[position] as AddMoreProductsCartIVT
                holder.bind(item)
            }
            is FilterPriceVH -> {
                val item = items[position] as FilterPriceIVT
                holder.bind(item)
            }
            is FilterValueVH -> {
                val item = items[position] as FilterValuesIVT
                holder.bind(item)
            }
            is FilterVH -> {
                val item = items[position] as FiltersIVT
                holder.bind(item)
            }
            is FilterCategoryVH -> {
                val item = items[position] as FilterCategoryIVT
                holder.bind(item)
            }
            is VariantsVH -> {
                val item = items[position] as VariantsIVT
                holder.bind(item)
            }
            is DirectionsVH -> {
                val item = items[position] as DirectionIVT
                holder.bind(item)
            }
            is OrderVH -> {
                val item = items[position] as OrderIVT
                holder.bind(item)
            }
            is ProductCartVH -> {
                val item = items[position] as ProductCartIVT
                holder.bind(item)
            }
            is ProductMyGroupsVH -> {
                val item = items[position] as ProductMyGroupIVT
                holder.bind(item)
            }
            is ProductListVH.ProductAdapter.ProductVH -> {
                val item = items[position] as ProductIVT
                holder.bind(item)
            }
            is InfoGroupVH -> holder.bind()
            is BannerListVH -> {
                val item = items[position] as BannerListIVT
                holder.bind(item)
            }
            is ProductGroupListVH -> {
                val item = items[position] as ProductGroupListIVT
                holder.bind(item)
            }
            is SimpleTextsVH -> {
                val item = items[position] as SimpleTextsIVT
                holder.bind(item)
            }
            is ProductListVH -> {
                val item = items[position] as ProductListIVT
                holder.bind(item)
            }
            is CategoryListVH -> {
                val item = items[position] as CategoryListIVT
                holder.bind(item)
            }
            is EmptyVH -> holder.bind()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the whole list rather than appending to it, and copies the argument first. An empty
     * list clears the view just as clear does. notifyDataSetChanged makes every visible row
     * rebind, with no per-item animations.
     */
    fun addItems(list: List<BindableItemViewType>) {
        items = list.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Empties the adapter's own copy in place; the list first passed in or given to addItems is
     * untouched.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }


}
