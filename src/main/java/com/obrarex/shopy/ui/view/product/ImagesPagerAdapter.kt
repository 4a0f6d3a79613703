/*
 * Supplies a RecyclerView with one image page per Edges entry, loading each entry's node src into
 * a RoundedImageView through the loadImage extension. The list is fixed at construction, so the
 * item count is its size and each adapter position indexes it directly.
 */
package com.obrarex.shopy.ui.view.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.Edges
import com.obrarex.shopy.data.network.api.model.response.success.Node
import com.obrarex.shopy.internal.extensions.loadImage
import com.makeramen.roundedimageview.RoundedImageView

class ImagesPagerAdapter(
    private val dataValue: List<Edges>
): RecyclerView.Adapter<ImagesPagerAdapter.ImagesVH>() {
    class ImagesVH(view: View): RecyclerView.ViewHolder(view) {
        fun bind(data: Node) {
            // The view lookup runs on every bind instead of being cached in the holder.
            val ivImage = itemView.findViewById<RoundedImageView>(R.id.iv_productPhoto)
            ivImage.loadImage(data.src)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagesVH {
        return ImagesVH(LayoutInflater.from(parent.context).inflate(R.layout.item_pager_image, parent, false))
    }

    override fun onBindViewHolder(holder: ImagesVH, position: Int) {
        // Position maps straight to the list index; an empty list gives a count of zero, so bind
        // is never called.
        holder.bind(dataValue[position].node)
    }

    override fun getItemCount(): Int {
        return dataValue.size
    }
}
