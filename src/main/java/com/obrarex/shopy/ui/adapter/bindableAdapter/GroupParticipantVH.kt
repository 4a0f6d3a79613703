/*
 * Binds one group participant row and forwards row taps to the item's onClick. The image field is
 * compared against the values of three GroupStatus entries. A match shows a fixed local drawable;
 * anything else is loaded with Glide as a circle-cropped avatar with a green border. A Glide
 * listener switches to a letter badge when loading fails and hides the badge once the image
 * arrives. The participant name is set after the image branch, whichever branch runs.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.ItemParticipantBinding
import com.obrarex.shopy.ui.view.myGroups.GroupStatus

class GroupParticipantVH(val binding: ItemParticipantBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * Filling happens inside apply, so the same binding is returned to the caller for chaining.
     */
    fun bind(item: GroupParticipantIVT): ItemParticipantBinding = binding.apply {
        root.setOnClickListener { item.onClick() }

        // Status matches take precedence: an image string equal to one of these status values is
        // never sent to Glide.
        when(item.image) {
            GroupStatus.INVITE.value -> {
                ivItemItemImage.setImageDrawable(itemView.context.getDrawable(R.drawable.create_group))
            }

            GroupStatus.COMPLETE.value -> {
                ivItemItemImage.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_best_price))
            }

            GroupStatus.INCOMPLETE.value -> {
                ivItemItemImage.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_incomplete))
            }

            else -> {
                ivItemItemImage.apply {
                    borderWidth = 2f
                    borderColor = itemView.context.getColor(R.color.light_green)
                }
                Glide.with(itemView.context).load(item.image)
                    .apply(RequestOptions.circleCropTransform())
                    .listener(object : RequestListener<Drawable> {
                        // When the avatar can't be loaded, show the first letter of the name instead
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The circle background sits behind the letter badge; for example,
                            // avatarName "ana" gives the badge "A".
                            binding.ivItemItemImage.background = itemView.context.getDrawable(R.drawable.circle_name)
                            binding.tvImageLetter.visibility = View.VISIBLE
                            // An empty name shows "X", as a missing one does.
                            binding.tvImageLetter.text = item.avatarName.ifEmpty { "X" }[0].toString().uppercase()
                            // Returning false lets Glide continue its normal failure handling for
                            // the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Hides a badge left visible by an earlier failed load on this reused
                            // holder; returning false lets Glide set the drawable into the view.
                            binding.tvImageLetter.visibility = View.GONE
                            return false
                        }
                    })
                    .into(ivItemItemImage)
            }
        }

        tvItemItemName.text = item.name
    }
}
