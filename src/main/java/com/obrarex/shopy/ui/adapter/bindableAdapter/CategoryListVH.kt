/*
 * Binds a home section that shows a title, a see-all link and a row of category items that scrolls
 * sideways. The outer holder sets the title and see-all visibility and wires the see-all callback.
 * It installs a new CategoryAdapter only when the row's current adapter holds a different section
 * instance. CategoryAdapter keeps the whole CategoryListIVT and hands it to each inner CategoryVH.
 * Each CategoryVH then picks its own entry from items by its adapter position.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.databinding.ItemHomeSectionBinding
import com.obrarex.shopy.databinding.ItemStoreBinding
import com.obrarex.shopy.internal.extensions.loadCircleImage

class CategoryListVH(val binding:ItemHomeSectionBinding) : RecyclerView.ViewHolder(binding.root) {



   /**
    * The viewHolder property holds the section itself, and its items list sets the row's item
    * count.
    */
   class CategoryAdapter(val viewHolder: CategoryListIVT) : RecyclerView.Adapter<CategoryAdapter.CategoryVH>() {

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryVH {
         val binding = ItemStoreBinding.inflate(LayoutInflater.from(parent.context),parent,false)
         return CategoryVH(binding)
      }

      override fun onBindViewHolder(holder: CategoryVH, position: Int) {
          // The whole section is passed, and CategoryVH picks its entry by absoluteAdapterPosition
          // rather than by the position argument.
          holder.bind(viewHolder)
      }

      override fun getItemCount(): Int {
          return viewHolder.items.size
      }

     class CategoryVH(val binding:ItemStoreBinding) : RecyclerView.ViewHolder(binding.root) {

         fun bind(item:CategoryListIVT) = binding.apply {
                root.setOnClickListener {
                    // The position is read when the click happens, so it is the holder's position
                    // at that moment.
                    item.onItemClick(item.items[absoluteAdapterPosition],
                        absoluteAdapterPosition)
                }
                ivItemItemImage.loadCircleImage(item.items[absoluteAdapterPosition].image)
                tvItemItemName.text = item.items[absoluteAdapterPosition].title
            }
        }
    }

    fun bind(item:CategoryListIVT) = binding.apply {
        // The title view is shown or hidden on every bind, since holders are recycled.
        if (item.showTitle){
            tvTitle.text = item.title
            tvTitle.visibility = View.VISIBLE
        }else{
            tvTitle.visibility = View.GONE
        }
        tvVerTodasHome.visibility = if (item.showSeeAll){
            View.VISIBLE
        }else{
            View.GONE
        }
        tvVerTodasHome.setOnClickListener {
            item.onSeeAllClick()
        }

        // Tells the RecyclerView that its own size does not change when the adapter's contents
        // change.
        rvSection.setHasFixedSize(true)
        // The inner adapter is created again whenever the holder is bound to another section
        if ((rvSection.adapter as? CategoryAdapter)?.viewHolder !== item){
            // The adapter keeps the section it was created with, so a new section needs a new
            // adapter.
            rvSection.adapter = CategoryAdapter(item)
            // The layout manager is set only together with a new adapter, and the items scroll
            // horizontally from left to right.
            rvSection.layoutManager = LinearLayoutManager(root.context,LinearLayoutManager.HORIZONTAL,false)
        }

    }


}
