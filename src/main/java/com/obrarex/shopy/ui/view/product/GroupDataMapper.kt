/*
 * Turns group-purchase records into ProductGroupIVT rows by appending them to the mutable list
 * given at construction. Each row takes its product data from the first variant and first image of
 * the group's product. It asks ProductViewModel for the super flag, the variant options and
 * whether the current user already belongs to the group. The row's click callbacks post to that
 * view model's LiveData, so screens react through their observers.
 */
package com.obrarex.shopy.ui.view.product

import com.obrarex.shopy.R
import com.obrarex.shopy.app.Event
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.ShopMoney
import com.obrarex.shopy.internal.extensions.groupTimeLeft
import com.obrarex.shopy.internal.extensions.toNaturalFormat
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableItemViewType
import com.obrarex.shopy.ui.adapter.bindableAdapter.ParticipantIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductGroupIVT
import com.google.gson.Gson

internal class GroupDataMapper(
    private val mapper: MutableList<BindableItemViewType>,
    private val groups: List<GroupData>,
    private val model: ProductViewModel
) : (List<GroupData>) -> Unit {
    /**
     * Appends one row per entry of groups, in the same order, after whatever mapper already holds;
     * an empty groups list adds nothing.
     */
    override fun invoke(list: List<GroupData>) {
        // first() throws NoSuchElementException when the product has no variants or no images,
        // which stops the mapping and leaves mapper unchanged, because addAll runs only after map
        // has finished.
        mapper.addAll(
            groups.map { group ->
                val gPrice = Gson().fromJson(
                    group.productInfo.variants.edges.first().node.metafield.value,
                    ShopMoney::class.java
                )
                // The group price is the amount of the ShopMoney that Gson parses from the first
                // variant's metafield JSON, while the individual price below comes from that same
                // variant's price.
                val goldenPrice = gPrice.amount.toDouble()

                // joinEnable is false when imParticipant reports the user among the members; both
                // click callbacks wrap their argument in Event and use postValue, which can be
                // called from any thread.
                ProductGroupIVT(
                    groupId = group.id,
                    productId = group.productId,
                    productVariantId = group.productInfo.variants.edges.first().node.id,
                    creatorName = group.ownerFullName,
                    validGroupUntil = group.createAt.toNaturalFormat(),
                    isSuper = model.productIsSuper(group.type),
                    timeLeft = group.expiration.groupTimeLeft(),
                    creatorImage = group.ownerImage ?: "",
                    participants = group.groupMembers.map { member ->
                        ParticipantIVT(
                            member.imageUserId ?: "",
                            member.nameUser
                        )
                    },
                    joinEnable = !model.imParticipant(group.groupMembers),
                    maxParticipants = group.minMembers,
                    productImage = group.productInfo.images.edges.first().node.src,
                    productName = group.productInfo.title,
                    individualPrice = group.productInfo.variants.edges.first().node.price.amount.toDouble(),
                    groupPrice = goldenPrice,
                    hasVariants = model.getVariants(group.productInfo.options).isEmpty(),
                    variants = group.productInfo.variants,
                    timerColor = R.color.gold,
                    onProductDetails = {
                        model.mutableNavigateProductDetail.postValue(Event(it))
                    },
                    onJoinClick = {
                        model.mutableJoinGroup.postValue(Event(it))
                    }
                )
            }
        )
    }
}
