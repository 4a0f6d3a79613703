/*
 * Fills one group-deal card from a ProductGroupIVT: click handlers, the creator's avatar, up to
 * three participant avatars, the count still needed, product name, image and prices, and a
 * countdown button. Each avatar is loaded with Glide as a circle crop, and its listener switches
 * between the loaded image and a circle showing the person's initial. The holder owns one
 * CountDownTimer that redraws the time button every 100 ms. Each bind cancels the previous timer
 * and starts a new one, so a recycled holder never runs two countdowns.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.ItemProductGroupBinding
import com.obrarex.shopy.internal.extensions.getFromHtml
import com.obrarex.shopy.internal.extensions.loadImage
import com.obrarex.shopy.internal.extensions.toNumberFormat
import com.obrarex.shopy.internal.extensions.toStringTimeLeft
import com.makeramen.roundedimageview.RoundedImageView

class ProductGroupVH(val binding: ItemProductGroupBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Kept per holder only so the next bind can cancel the countdown started by the previous one.
     */
    private var timer: CountDownTimer? = null

    /**
     * Every view is set on each call, because a recycled holder still shows the previous item's
     * data; returns the same binding.
     */
    fun bind(item: ProductGroupIVT): ItemProductGroupBinding {
        // The image and the name both open the product details with the same productId.
        binding.ivProduct.setOnClickListener {
            item.onProductDetails.invoke(item.productId)
        }

        binding.tvProductName.setOnClickListener {
            item.onProductDetails.invoke(item.productId)
        }

        binding.btJoin.setOnClickListener {
            item.onJoinClick.invoke(item)
        }

        binding.btJoin.isEnabled = item.joinEnable

        // The listener decides whether the letter circle or the loaded picture is shown, so no
        // earlier fallback state survives a rebind.
        Glide.with(itemView.context)
            .load(item.creatorImage)
            .apply(RequestOptions.circleCropTransform())
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Fall back to a circle with the creator's initial
                    binding.ivGroupCreator.background =
                        itemView.context.getDrawable(R.drawable.circle_name)
                    binding.tvImageLetter.isVisible = true
                    // An empty name shows "X"; otherwise the first character is upper-cased, so
                    // "maria" gives "M".
                    if (item.creatorName.isEmpty()) {
                        binding.tvImageLetter.text = "X"
                    } else {
                        binding.tvImageLetter.text =
                            item.creatorName[0].toString().uppercase()
                    }

                    // Returning false lets Glide go on with its own failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    // This hides a letter left visible by an earlier failed load in this recycled
                    // view.
                    binding.tvImageLetter.isVisible = false
                    return false
                }
            })
            .into(binding.ivGroupCreator)

        // isSuper only chooses which string resource wraps the creator's name; getFromHtml renders
        // any markup in that string.
        binding.tvGroupCreator.text = if (item.isSuper) getFromHtml(
            itemView.context.getString(
                R.string.super_group_created_by,
                item.creatorName
            )
        ) else getFromHtml(
            itemView.context.getString(
                R.string.group_created_by,
                item.creatorName
            )
        )

        binding.tvGroupUntil.text = item.validGroupUntil



        // Only the first three participants are shown. An empty list falls to the else branch and
        // throws on participants[0]. A recycled holder may still show a larger group's avatars, so
        // the second and third slots are emptied before the participants are loaded.
        for ((image, letter) in listOf(binding.ivGroupMember2 to binding.tvImageLetter2, binding.ivGroupMember3 to binding.tvImageLetter3)) {
            Glide.with(itemView.context).clear(image)
            image.background = null
            letter.isVisible = false
        }
        // A group of 5 takes the else branch and shows participants 0 to 2; the rest are not
        // drawn.
        when (item.participants.size) {
            1 -> {
                loadGroupParticipants(
                    binding.ivGroupMember1, binding.tvImageLetter1,
                    item.participants[0]
                )
            }

            2 -> {
                loadGroupParticipants(
                    binding.ivGroupMember1, binding.tvImageLetter1,
                    item.participants[0]
                )
                loadGroupParticipants(
                    binding.ivGroupMember2, binding.tvImageLetter2,
                    item.participants[1]
                )
            }
            else -> {
                loadGroupParticipants(
                    binding.ivGroupMember1, binding.tvImageLetter1,
                    item.participants[0]
                )
                loadGroupParticipants(
                    binding.ivGroupMember2, binding.tvImageLetter2,
                    item.participants[1]
                )

                loadGroupParticipants(
                    binding.ivGroupMember3, binding.tvImageLetter3,
                    item.participants[2]
                )
            }
        }

        // Hides the third slot for two-person groups and shows its image again for larger groups;
        // the letter follows the image load, as in the other slots.
        binding.ivGroupMember3.isInvisible = item.maxParticipants == 2
        // For other sizes the third letter's visibility is left to the load listener.
        if (item.maxParticipants == 2) binding.tvImageLetter3.isInvisible = true


        // The value is not clamped: maxParticipants 4 with 1 participant gives 3, and a full group
        // of 4 gives 0.
        binding.tvGroupNeed.text = itemView.context.getString(
            R.string.group_need, item.maxParticipants - item.participants.size
        )


        binding.ivProduct.loadImage(item.productImage)
        binding.tvProductName.text = item.productName
        // Both prices pass through toNumberFormat into the same mount_price template.
        binding.tvIndividualPrice.text = itemView.context.getString(
            R.string.mount_price,
            item.individualPrice.toNumberFormat()
        )

        binding.tvGroupPrice.text = itemView.context.getString(
            R.string.mount_price,
            item.groupPrice.toNumberFormat()
        )


        // item.timerColor sets the normal tint, and the check below can replace it with redPink.
        binding.btTime.setBackgroundTintList(
            ContextCompat.getColorStateList(
                itemView.context,
                item.timerColor
            )
        )
        // This sets the button state at once, before the first tick arrives. timeLeft 400 gives
        // redPink and default_timer; timeLeft 5000 gives the formatted remaining time.
        if (item.timeLeft <= 500L) {
            binding.btTime.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.redPink
                )
            )
            binding.btTime.text = itemView.context.getString(R.string.default_timer)
        } else {
            binding.btTime.text = item.timeLeft.toStringTimeLeft()
        }

        // The previous timer of this holder is cancelled before a new one starts; ticks every
        // 100 ms and repeats the 500 ms rule.
        timer?.cancel()
        // The countdown starts from item.timeLeft, so bind must get a fresh remaining time or the
        // count restarts from a stale value. A start of 2000 ms shows the formatted time on each
        // tick until the remaining time reaches 500 ms or less.
        timer = object : CountDownTimer(item.timeLeft, 100) {
            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished <= 500L) {
                    binding.btTime.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            itemView.context,
                            R.color.redPink
                        )
                    )
                    binding.btTime.text = itemView.context.getString(R.string.default_timer)
                } else {
                    binding.btTime.text = millisUntilFinished.toStringTimeLeft()
                }
            }

            // Nothing runs at the end, so the button keeps whatever the last tick wrote.
            override fun onFinish() {
            }
        }.start()

        return binding
    }

    /**
     * Loads a participant into one slot using the same pattern as the creator avatar. The image
     * and letter views are passed in, so one method serves all three slots.
     */
    private fun loadGroupParticipants(
        imageView: RoundedImageView,
        textView: TextView, participant: ParticipantIVT
    ) {
        Glide.with(itemView.context)
            .load(participant.image)
            .apply(RequestOptions.circleCropTransform())
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Fall back to a circle with the participant's initial
                    imageView.background = itemView.context.getDrawable(R.drawable.circle_name)
                    // The letter goes over the circle_name background that was just set.
                    textView.isVisible = true
                    if (participant.name.isEmpty()) {
                        textView.text = "X"
                    } else {
                        textView.text =
                            participant.name[0].toString().uppercase()
                    }

                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    // This hides a letter left from an earlier failed load in this slot.
                    textView.isVisible = false
                    return false
                }
            })
            .into(imageView)
        // The border is set at once on every call, before the asynchronous load finishes, so a
        // slot showing only a letter circle still gets the light_green border.
        imageView.setBorderColor(itemView.context.getColor(R.color.light_green))
    }
}
