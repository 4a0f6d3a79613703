/*
 * Fills one "my groups" row from a ProductMyGroupIVT, showing the group's creator, product, both
 * prices and status. The single bind call starts an asynchronous Glide load for the creator's
 * avatar and sets every other view synchronously in the same pass. Glide's listener callbacks
 * later switch between the loaded image and a letter placeholder. The details button hands the
 * group id back through the item's own callback.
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
import com.obrarex.shopy.app.ShopyApplication
import com.obrarex.shopy.data.network.api.model.response.success.GroupsStatusValues
import com.obrarex.shopy.databinding.ItemMyGroupsBinding
import com.obrarex.shopy.internal.extensions.getFromHtml
import com.obrarex.shopy.internal.extensions.loadImage
import com.obrarex.shopy.internal.extensions.toNumberFormat

/**
 * Holds the generated binding so bind can reach each view by id; a recycled holder keeps whatever
 * the previous bind set, so bind rewrites texts, visibilities and the click listener each time.
 */
class ProductMyGroupsVH(val binding: ItemMyGroupsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /** This should be called on top of [ListAdapter.onBindViewHolder]
     * It will set the data to the every [View] in the binding **/
    fun bind(data: ProductMyGroupIVT) = binding.apply {
        // The avatar is cropped to a circle; if the URL fails to load, the listener shows the
        // creator's initial instead.
        Glide.with(itemView.context)
            .load(data.creatorImage)
            .apply(RequestOptions.circleCropTransform())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The circular background sits behind the initial letter so the placeholder
                    // keeps the avatar's shape.
                    ivGroupCreator.background =
                        itemView.context.getDrawable(R.drawable.circle_name)
                    tvImageLetter.visibility = View.VISIBLE
                    // The initial is the first character upper-cased, e.g. "maria" gives "M"; an
                    // empty name gives "X", so indexing [0] cannot throw.
                    if (data.creatorName.isEmpty()) tvImageLetter.text = "X"
                    else tvImageLetter.text = data.creatorName[0].toString().uppercase()
                    // Returning false leaves Glide's default failure handling to the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Hides a letter left visible by an earlier failed load on this recycled
                    // holder.
                    tvImageLetter.visibility = View.GONE
                    return false
                }
            })
            .into(ivGroupCreator)

        // iCreator picks between two string templates, both filled with the creator name and
        // rendered from HTML markup.
        tvGroupCreator.text = if (data.iCreator) {
            getFromHtml(
                itemView.context.getString(
                    R.string.my_group,
                    data.creatorName
                )
            )
        } else {
            getFromHtml(
                itemView.context.getString(
                    R.string.other_group,
                    data.creatorName
                )
            )
        }
        tvGroupUntil.text = data.validGroupUntil
        ivProduct.loadImage(data.productImage)
        tvProductName.text = data.productName
        // Both prices go through the same mount_price template after toNumberFormat.
        tvIndividualPrice.text =
            itemView.context.getString(
                R.string.mount_price,
                data.individualPrice.toNumberFormat()
            )
        tvGroupPrice.text =
            itemView.context.getString(
                R.string.mount_price,
                data.groupPrice.toNumberFormat()
            )

        // status is compared against the raw value strings of GroupsStatusValues; only CANCELED
        // shows the red dot, all other values, unknown ones included, show green, and the gray dot
        // stays invisible in every branch.
        when (data.status) {
            GroupsStatusValues.CREATED.value -> {
                tvStatus.text = ShopyApplication.appContext.getString(R.string.group_status_created)
                ivStatusGreen.visibility = View.VISIBLE
                ivStatusGray.visibility = View.INVISIBLE
                ivStatusRed.visibility = View.INVISIBLE
            }
            GroupsStatusValues.PROGRESS.value -> {
                tvStatus.text = ShopyApplication.appContext.getString(R.string.group_status_progress)
                ivStatusGreen.visibility = View.VISIBLE
                ivStatusGray.visibility = View.INVISIBLE
                ivStatusRed.visibility = View.INVISIBLE
            }
            // WAITING reuses the progress label, so it appears the same as PROGRESS.
            GroupsStatusValues.WAITING.value -> {
                tvStatus.text = ShopyApplication.appContext.getString(R.string.group_status_progress)
                ivStatusGreen.visibility = View.VISIBLE
                ivStatusGray.visibility = View.INVISIBLE
                ivStatusRed.visibility = View.INVISIBLE
            }
            GroupsStatusValues.COMPLETED.value -> {
                tvStatus.text =
                    ShopyApplication.appContext.getString(R.string.group_status_completed)
                ivStatusGreen.visibility = View.VISIBLE
                ivStatusGray.visibility = View.INVISIBLE
                ivStatusRed.visibility = View.INVISIBLE
            }
            GroupsStatusValues.CANCELED.value -> {
                tvStatus.text = ShopyApplication.appContext.getString(R.string.group_status_canceled)
                ivStatusGreen.visibility = View.INVISIBLE
                ivStatusGray.visibility = View.INVISIBLE
                ivStatusRed.visibility = View.VISIBLE
            }
            else -> {
                tvStatus.text = ShopyApplication.appContext.getString(R.string.group_status_created)
                ivStatusGreen.visibility = View.VISIBLE
                ivStatusGray.visibility = View.INVISIBLE
                ivStatusRed.visibility = View.INVISIBLE
            }
        }

        // The click passes only groupId, so the callback must look up any further group data
        // itself; the listener is replaced on each bind.
        mbGroupDetails.setOnClickListener { data.onDetailsClick(data.groupId) }
    }

}
