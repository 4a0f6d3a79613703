/*
 * Shows a list of giveaways in a RecyclerView and picks one of six row layouts for each item,
 * based on its status text and on whether the current user's id is among its members.
 * getItemViewType turns each item into a number, onCreateViewHolder inflates the binding for that
 * number, and onBindViewHolder passes the item to that holder's bindItem. Every holder except the
 * created one fills a strip of up to four participant avatars. A participant with no image gets an
 * upper-cased initial on a green circle instead. Two holders start a per-second countdown to the
 * item's expiration, and that timer is kept in the countdown TextView's tag, so countDown cancels
 * the old timer on rebind and onViewRecycled cancels it when the row is recycled. Recycled rows
 * keep whatever their last bind changed, so resetParticipantSlots has to run before a strip is
 * filled.
 */
package com.obrarex.shopy.ui.view.giveaways

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.body.Giveaway
import com.obrarex.shopy.databinding.RowGiveawayClosedBinding
import com.obrarex.shopy.databinding.RowGiveawayClosedParticipatingBinding
import com.obrarex.shopy.databinding.RowGiveawayCreatedBinding
import com.obrarex.shopy.databinding.RowGiveawayInProgressBinding
import com.obrarex.shopy.databinding.RowGiveawayParticipatingBinding
import com.obrarex.shopy.databinding.RowGiveawayWinnerBinding
import com.obrarex.shopy.internal.extensions.parseDate
import com.obrarex.shopy.internal.extensions.parseDateToMillis
import com.obrarex.shopy.internal.extensions.toStringTimeLeft
import java.util.Calendar
import java.util.Locale

/**
 * Stores the list reference it is given and reads it by position in every callback, so after the
 * caller changes the list's contents, RecyclerView has to be told through a notify call before the
 * rows match again. userId is used only in getItemViewType, where it is compared with each
 * giveaway's members. The click callback is handed only to rows of the in-progress type.
 */
class GiveawaysAdapter(
    val list: List<Giveaway>,
    val userId: String,
    private val onParticipateClickListener: (Giveaway) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One row per giveaway; with an empty list RecyclerView creates no holders and binds nothing.
     */
    override fun getItemCount(): Int = list.size

    /**
     * Inflates the binding that belongs to a type number from getItemViewType, always with
     * attachToParent false because RecyclerView attaches the row itself. The numbers here and in
     * getItemViewType have to stay in step: getItemViewType can return 0, 1, 2, 3, 4 and 6. Since
     * 6 has no branch of its own, it reaches the closed-participating row through else.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 0 comes from status completed alone, so the winner row is used whether or not
            // the current user was a member.
            0 -> WinnerViewHolder(RowGiveawayWinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            // Representa las subastas en las cuales el usuario ya participó y están en progreso
            1 -> ParticipatingViewHolder(RowGiveawayParticipatingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            // Representa las subastas creadas
            2 -> CreatedViewHolder(RowGiveawayCreatedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            // Representa las subastas en las cuales el usuario no participó y están cerradas
            3 -> ClosedViewHolder(RowGiveawayClosedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            // Representa las subastañas que están en progreso y el usuario no es miembro de esos sorteos
            4 -> InProgressViewHolder(RowGiveawayInProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            // Representa las subastas en las cuales el usuario ya participó y se encuentran cerradas
            else -> ClosedParticipatingViewHolder(RowGiveawayClosedParticipatingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Picks the row from the status text and, for progress and waiting, from whether userId is
     * among the members. Worked cases: progress with members [u1, u2] and userId u2 gives 1, and
     * the same item with userId u3 gives 4. Waiting with userId u2 gives 6, and with u3 it gives
     * 3. Completed gives 0 and created gives 2, without looking at members.
     */
    override fun getItemViewType(position: Int): Int {
        val status = list[position].status

        // Status strings are matched exactly and are case sensitive. Any other value, including a
        // known status written with different casing, falls to else and returns 4, so it is shown
        // as the in-progress row with a participate button.
        return when (status) {
            "progress" -> {
                // flag becomes non-null when some member equals userId. return@forEach only ends
                // the current lambda call, so the scan still visits every remaining member.
                // Repeated ids in members therefore change nothing, and an empty member list
                // leaves flag null.
                var flag: String? = null
                list[position].members.forEach {
                    if (it == userId) {
                        flag = it
                        return@forEach
                    }
                }

                // A member match gives 1, the joined row without a button; no match gives 4, the
                // row that offers the participate button.
                if (flag != null) 1 else 4
            }

            "completed" -> 0
            "created" -> 2
            "waiting" -> {
                // The same membership scan as for progress, deciding here between the two closed
                // layouts.
                var flag: String? = null
                list[position].members.forEach {
                    if (it == userId) {
                        flag = it
                        return@forEach
                    }
                }

                // 6 reaches ClosedParticipatingViewHolder only through the else branch of
                // onCreateViewHolder, while 3 reaches ClosedViewHolder; both bind the same fields,
                // only their layouts differ.
                if (flag != null) 6 else 3
            }

            else -> 4
        }
    }

    // A recycled row stops its countdown; binding it again starts a new one.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder.itemView.findViewById<TextView>(R.id.tv_countdown_timer)?.tag as? CountDownTimer)?.cancel()
    }

    /**
     * Dispatches by holder class, which onCreateViewHolder fixed from the same type number, so
     * each row always gets the bindItem of its own binding. The item is read fresh by position on
     * every bind, and only the in-progress holder receives onParticipateClickListener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WinnerViewHolder -> holder.bindItem(list[position])
            is InProgressViewHolder -> holder.bindItem(list[position], onParticipateClickListener)
            is ParticipatingViewHolder -> holder.bindItem(list[position])
            is CreatedViewHolder -> holder.bindItem(list[position])
            is ClosedViewHolder -> holder.bindItem(list[position])
            is ClosedParticipatingViewHolder -> holder.bindItem(list[position])
        }
    }

    /**
     * Row for completed giveaways: product image and name, the winner's name and avatar, a date
     * taken from updateAt, and the strip of up to four participants.
     */
    class WinnerViewHolder(private var itemBinding: RowGiveawayWinnerBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Writes every text and image on each bind, so a recycled holder carries nothing over from
         * its previous giveaway outside the strip, which prepareParticipantsCarousel handles.
         */
        fun bindItem(giveaway: Giveaway) {
            // Inside apply, this is the binding itself, which is why it can be passed straight to
            // prepareParticipantsCarousel below.
            itemBinding.apply {
                ivWinnerProductImage.setRemoteImage(giveaway.productImage, itemBinding.root.context)
                tvWinnerProduct.text = giveaway.productName
                tvWinnerName.text = giveaway.winnerName

                // Both branches set the container background, the image visibility and the letter.
                // A reused row can therefore switch between a winner with an image and one
                // without, with no separate reset.
                if (giveaway.winnerImage != null) {
                    containerImageWinner.background = null
                    ivWinnerUserImage.visibility = View.VISIBLE
                    tvWinnerParticipantLetter.text = null
                    ivWinnerUserImage.setRemoteImage(giveaway.winnerImage, itemBinding.root.context)
                } else {
                    containerImageWinner.setBackgroundResource(R.drawable.circle_border_green_filled)
                    ivWinnerUserImage.visibility = View.GONE
                    tvWinnerParticipantLetter.text = giveaway.winnerName?.substring(0, 1)?.uppercase(Locale.ROOT)
                }

                // Configuración de la fecha del sorteo
                tvGiveawayDate.text = String.format(itemBinding.root.context.getString(R.string.giveaway_date), giveaway.updateAt.split("T").first().parseDate("yyyy-MM-dd", "dd 'de' MMM, YYYY").replace(".", ""))

                // Preparar el carousel de participantes
                prepareParticipantsCarousel(giveaway, this, itemBinding.root.context)
            }
        }

        /**
         * Fills up to four avatar slots from detailedMembers in list order. Unlike the other four
         * carousel functions, this one resets the slots only when someone is shown. For an empty
         * list it hides the whole strip instead of showing fallback drawables.
         */
        private fun prepareParticipantsCarousel(winner: Giveaway, binding: RowGiveawayWinnerBinding, context: Context) {
            // Keeps at most the first four members, so seven members fill all four slots and only
            // the first four of them are seen.
            val participants = if (winner.detailedMembers.size > 4) winner.detailedMembers.take(4) else winner.detailedMembers

            // An empty detailedMembers skips every slot and goes to the else branch, which hides
            // the strip.
            if (participants.isNotEmpty()) {
                // Needed on every non-empty bind, because a recycled row whose previous giveaway
                // had no members left the strip INVISIBLE.
                binding.participantsContainer.visibility = View.VISIBLE
                // Has to run before the branches. Each slot branch switches only one way, to the
                // image or to the initial, and relies on this call having undone the other state
                // left by the previous giveaway.
                resetParticipantSlots(binding.root)
                // No else is needed: take(4) removed sizes above four and the empty case is
                // handled outside, leaving only 1, 2, 3 or 4.
                when (participants.size) {
                    4 -> {
                        // A slot shows the remote image when imageUserId is set. Otherwise its
                        // container gets the green circle, the image view is set to GONE and the
                        // letter view shows the first character of nameUser upper-cased; nameUser
                        // needs at least one character.
                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[1].imageUserId != null) {
                            binding.ivParticipantTwo.setRemoteImage(participants[1].imageUserId ?: "", context)
                        } else {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[2].imageUserId != null) {
                            binding.ivParticipantThree.setRemoteImage(participants[2].imageUserId ?: "", context)
                        } else {
                            binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantThree.visibility = View.GONE
                            binding.ivParticipantThreeLetter.text = participants[2].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[3].imageUserId != null) {
                            binding.ivParticipantFour.setRemoteImage(participants[3].imageUserId ?: "", context)
                        } else {
                            binding.containerFourImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantFour.visibility = View.GONE
                            binding.ivParticipantFourLetter.text = participants[3].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        // Shows amountMembers as given, not the number beyond the four avatars:
                        // with four avatars and amountMembers 10, the label reads + 10.
                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }

                    3 -> {
                        // With three participants, the fourth image view stays visible after the
                        // reset and gets the image_fallback drawable, so the strip still shows
                        // four circles.
                        binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))

                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[1].imageUserId != null) {
                            binding.ivParticipantTwo.setRemoteImage(participants[1].imageUserId ?: "", context)
                        } else {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[2].imageUserId != null) {
                            binding.ivParticipantThree.setRemoteImage(participants[2].imageUserId ?: "", context)
                        } else {
                            binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantThree.visibility = View.GONE
                            binding.ivParticipantThreeLetter.text = participants[2].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }
                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }

                    2 -> {
                        // Slots three and four are filled with the fallback drawable; only the
                        // first two stand for people.
                        binding.ivParticipantThree.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                        binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))

                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[1].imageUserId != null) {
                            binding.ivParticipantTwo.setRemoteImage(participants[1].imageUserId ?: "", context)
                        } else {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }

                    1 -> {
                        // Only slot one stands for a participant; slots two to four show the
                        // fallback drawable.
                        binding.ivParticipantTwo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                        binding.ivParticipantThree.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                        binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))

                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }
                }
            } else {
                // INVISIBLE keeps the strip's space in the layout, so rows with and without
                // participants keep the same height.
                binding.participantsContainer.visibility = View.INVISIBLE
            }
        }
    }


    /**
     * Row for a progress giveaway the current user already joined: product image and title, a
     * countdown to expiration and the participants strip, with no participate button.
     */
    class ParticipatingViewHolder(private var itemBinding: RowGiveawayParticipatingBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Reads expiration the same way the in-progress row does, so both rows count down to the
         * same moment for the same giveaway.
         */
        fun bindItem(giveaway: Giveaway) {
            itemBinding.apply {
                // Configurar la imagen del producto
                ivWinnerProductImage.setRemoteImage(giveaway.productImage, itemBinding.root.context)

                // Configurar el titulo del sorteo
                tvProductTitle.text = giveaway.productName

                // Configurar el tiempo restante del sorteo
                val expirationDate = giveaway.expiration.split("T").first().parseDateToMillis("yyyy-MM-dd", "dd 'de' MMM, YYYY")
                // Passes expiration minus now, in milliseconds. countDown cancels any timer
                // already stored on this TextView before starting a new one, so a rebound row
                // never has two timers writing to it. Example: 90 000 ms left gives roughly ninety
                // ticks, one per second. If expiration has already passed, the value is zero or
                // negative and the finished text appears at once.
                countDown(tvCountdownTimer, expirationDate - Calendar.getInstance().timeInMillis)

                // Preparar el carousel de participantes
                prepareParticipantsCarousel(giveaway, itemBinding, itemBinding.root.context)
            }
        }

        /**
         * Same per-slot image-or-initial rules as the winner row, with two differences. The reset
         * runs on every call, and an empty member list leaves the strip shown, with the fallback
         * drawable in all four slots.
         */
        private fun prepareParticipantsCarousel(winner: Giveaway, binding: RowGiveawayParticipatingBinding, context: Context) {
            val participants = if (winner.detailedMembers.size > 4) winner.detailedMembers.take(4) else winner.detailedMembers

            // Placed before the empty check, so that the empty case also starts from visible image
            // views with no circles and no letters.
            resetParticipantSlots(binding.root)
            if (participants.isNotEmpty()) {
                // Each branch fills slots from the first one on; any slot beyond the member count
                // gets the fallback drawable.
                when (participants.size) {
                    4 -> {
                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[1].imageUserId != null) {
                            binding.ivParticipantTwo.setRemoteImage(participants[1].imageUserId ?: "", context)
                        } else {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[2].imageUserId != null) {
                            binding.ivParticipantThree.setRemoteImage(participants[2].imageUserId ?: "", context)
                        } else {
                            binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantThree.visibility = View.GONE
                            binding.ivParticipantThreeLetter.text = participants[2].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[3].imageUserId != null) {
                            binding.ivParticipantFour.setRemoteImage(participants[3].imageUserId ?: "", context)
                        } else {
                            binding.containerFourImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantFour.visibility = View.GONE
                            binding.ivParticipantFourLetter.text = participants[3].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        // The total label comes from amountMembers, which the code never compares
                        // with detailedMembers, so it can differ from the number of avatars shown.
                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }

                    3 -> {
                        // Three members: slot four gets the fallback drawable before slots one to
                        // three are filled.
                        binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))

                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[1].imageUserId != null) {
                            binding.ivParticipantTwo.setRemoteImage(participants[1].imageUserId ?: "", context)
                        } else {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[2].imageUserId != null) {
                            binding.ivParticipantThree.setRemoteImage(participants[2].imageUserId ?: "", context)
                        } else {
                            binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantThree.visibility = View.GONE
                            binding.ivParticipantThreeLetter.text = participants[2].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }

                    2 -> {
                        // Two members: slots three and four get the fallback drawable, and slots
                        // one and two follow the image-or-initial rule.
                        binding.ivParticipantThree.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                        binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))

                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[1].imageUserId != null) {
                            binding.ivParticipantTwo.setRemoteImage(participants[1].imageUserId ?: "", context)
                        } else {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }

                    1 -> {
                        // One member: the fallback fills slots two, three and four, and slot one
                        // follows the usual image-or-initial rule.
                        binding.ivParticipantTwo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                        binding.ivParticipantThree.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                        binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))

                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }
                }
            } else {
                // No members: all four slots show the fallback drawable, and their image views are
                // visible because the reset ran first.
                binding.ivParticipantOne.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                binding.ivParticipantTwo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                binding.ivParticipantThree.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
            }
        }
    }

    /**
     * Row for a waiting giveaway the current user joined (type 6): product image, title and
     * participants strip; bindItem starts no countdown.
     */
    class ClosedParticipatingViewHolder(private var itemBinding: RowGiveawayClosedParticipatingBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * The strip is the only part of this row whose look depends on state from an earlier bind,
         * and its helper resets it before filling it.
         */
        fun bindItem(giveaway: Giveaway) {
            itemBinding.apply {
                // Configurar la imagen del producto
                ivWinnerProductImage.setRemoteImage(giveaway.productImage, itemBinding.root.context)

                // Configurar el titulo del sorteo
                tvProductTitle.text = giveaway.productName

                // Preparar el carousel de participantes
                prepareParticipantsCarousel(giveaway, itemBinding, itemBinding.root.context)
            }
        }

        /**
         * Same slot logic as the participating row, working on
         * RowGiveawayClosedParticipatingBinding. A change to the avatar rules has to be repeated
         * in each of the five carousel functions.
         */
        private fun prepareParticipantsCarousel(winner: Giveaway, binding: RowGiveawayClosedParticipatingBinding, context: Context) {
            // With five members, only the first four in detailedMembers order are shown; the fifth
            // appears nowhere in the strip.
            val participants = if (winner.detailedMembers.size > 4) winner.detailedMembers.take(4) else winner.detailedMembers

            // Clears circles, hidden image views and letters that a previous bind of this holder
            // may have left.
            resetParticipantSlots(binding.root)
            if (participants.isNotEmpty()) {
                when (participants.size) {
                    4 -> {
                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[1].imageUserId != null) {
                            binding.ivParticipantTwo.setRemoteImage(participants[1].imageUserId ?: "", context)
                        } else {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[2].imageUserId != null) {
                            binding.ivParticipantThree.setRemoteImage(participants[2].imageUserId ?: "", context)
                        } else {
                            binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantThree.visibility = View.GONE
                            binding.ivParticipantThreeLetter.text = participants[2].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[3].imageUserId != null) {
                            binding.ivParticipantFour.setRemoteImage(participants[3].imageUserId ?: "", context)
                        } else {
                            binding.containerFourImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantFour.visibility = View.GONE
                            binding.ivParticipantFourLetter.text = participants[3].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        // Same total label as the other rows: a plus sign, a space and
                        // amountMembers.
                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }

                    3 -> {
                        // Three members: the fourth slot shows image_fallback while the first
                        // three are filled.
                        binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))

                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[1].imageUserId != null) {
                            binding.ivParticipantTwo.setRemoteImage(participants[1].imageUserId ?: "", context)
                        } else {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[2].imageUserId != null) {
                            binding.ivParticipantThree.setRemoteImage(participants[2].imageUserId ?: "", context)
                        } else {
                            binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantThree.visibility = View.GONE
                            binding.ivParticipantThreeLetter.text = participants[2].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }

                    2 -> {
                        binding.ivParticipantThree.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                        binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))

                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[1].imageUserId != null) {
                            binding.ivParticipantTwo.setRemoteImage(participants[1].imageUserId ?: "", context)
                        } else {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }

                    1 -> {
                        // One member: slots two to four get the fallback drawable before slot one
                        // is filled.
                        binding.ivParticipantTwo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                        binding.ivParticipantThree.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                        binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))

                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }
                }
            } else {
                // Empty list: four fallback drawables, and the strip itself stays visible.
                binding.ivParticipantOne.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                binding.ivParticipantTwo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                binding.ivParticipantThree.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
            }
        }
    }

    /**
     * Row for a progress giveaway the current user has not joined, and also for any status
     * getItemViewType does not recognise: countdown, participate button and participants strip.
     */
    class InProgressViewHolder(private var itemBinding: RowGiveawayInProgressBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * The click listener is replaced on every bind, so after recycling a tap always reports
         * the giveaway now shown in this row. The adapter only forwards the tap and changes
         * nothing itself.
         */
        fun bindItem(giveaway: Giveaway, onParticipateClickListener: (Giveaway) -> Unit) {
            itemBinding.apply {
                // Configuración de la imagen del producto
                ivWinnerProductImage.setRemoteImage(giveaway.productImage, itemBinding.root.context)

                // Configuración del nombre del producto
                tvProductTitle.text = giveaway.productName

                // Configuración del cuadro de espera de la cuenta regresiva para que comience el sorteo
                val expirationDate = giveaway.expiration.split("T").first().parseDateToMillis("yyyy-MM-dd", "dd 'de' MMM, YYYY")
                // Calendar.getInstance().time.time gives the same epoch milliseconds as
                // timeInMillis in the participating row. The timer started here keeps running
                // until countDown replaces it or onViewRecycled cancels it through the view tag.
                countDown(tvCountdownTimer, expirationDate - Calendar.getInstance().time.time)

                // Configuración del botón de participar
                btnParticipate.setOnClickListener { onParticipateClickListener(giveaway) }

                // Configuración del caoursel con las imagenes de los participantes en el sorteo
                prepareParticipantsCarousel(giveaway, this, itemBinding.root.context)
            }
        }

        /**
         * Same avatar rules as the other rows, applied to RowGiveawayInProgressBinding; for
         * example, nine members give four avatars and a label built from amountMembers.
         */
        private fun prepareParticipantsCarousel(winner: Giveaway, binding: RowGiveawayInProgressBinding, context: Context) {
            val participants = if (winner.detailedMembers.size > 4) winner.detailedMembers.take(4) else winner.detailedMembers

            // Runs before any branch, including the empty one, so fallback slots never keep a
            // circle or a letter from an earlier giveaway.
            resetParticipantSlots(binding.root)
            if (participants.isNotEmpty()) {
                when (participants.size) {
                    4 -> {
                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[1].imageUserId != null) {
                            binding.ivParticipantTwo.setRemoteImage(participants[1].imageUserId ?: "", context)
                        } else {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[2].imageUserId != null) {
                            binding.ivParticipantThree.setRemoteImage(participants[2].imageUserId ?: "", context)
                        } else {
                            binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantThree.visibility = View.GONE
                            binding.ivParticipantThreeLetter.text = participants[2].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[3].imageUserId != null) {
                            binding.ivParticipantFour.setRemoteImage(participants[3].imageUserId ?: "", context)
                        } else {
                            binding.containerFourImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantFour.visibility = View.GONE
                            binding.ivParticipantFourLetter.text = participants[3].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }

                    3 -> {
                        // Three members: slot four shows the fallback drawable.
                        binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))

                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[1].imageUserId != null) {
                            binding.ivParticipantTwo.setRemoteImage(participants[1].imageUserId ?: "", context)
                        } else {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[2].imageUserId != null) {
                            binding.ivParticipantThree.setRemoteImage(participants[2].imageUserId ?: "", context)
                        } else {
                            binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantThree.visibility = View.GONE
                            binding.ivParticipantThreeLetter.text = participants[2].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }

                    2 -> {
                        // Two members: slots three and four show the fallback drawable.
                        binding.ivParticipantThree.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                        binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))

                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[1].imageUserId != null) {
                            binding.ivParticipantTwo.setRemoteImage(participants[1].imageUserId ?: "", context)
                        } else {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }

                    1 -> {
                        // One member: slots two to four show the fallback drawable.
                        binding.ivParticipantTwo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                        binding.ivParticipantThree.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                        binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))

                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }
                }
            } else {
                // No members: every slot shows the fallback drawable and the strip stays on
                // screen.
                binding.ivParticipantOne.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                binding.ivParticipantTwo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                binding.ivParticipantThree.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
            }
        }
    }

    /**
     * Row for a waiting giveaway the current user did not join (type 3): product image, title and
     * participants strip, with no countdown and no button.
     */
    class ClosedViewHolder(private var itemBinding: RowGiveawayClosedBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bindItem(giveaway: Giveaway) {
            itemBinding.apply {
                // Configurar la imagen del producto
                ivWinnerProductImage.setRemoteImage(giveaway.productImage, itemBinding.root.context)

                // Configurar el titulo del sorteo
                tvProductTitle.text = giveaway.productName

                // Preparar el carousel de participantes
                prepareParticipantsCarousel(giveaway, itemBinding, itemBinding.root.context)
            }
        }

        /**
         * Same avatar logic as ClosedParticipatingViewHolder; the two closed rows differ only in
         * their layouts.
         */
        private fun prepareParticipantsCarousel(winner: Giveaway, binding: RowGiveawayClosedBinding, context: Context) {
            // For more than four members, only the first four are kept, in list order.
            val participants = if (winner.detailedMembers.size > 4) winner.detailedMembers.take(4) else winner.detailedMembers

            // Resets the shared slot ids of this row before any branch runs.
            resetParticipantSlots(binding.root)
            if (participants.isNotEmpty()) {
                when (participants.size) {
                    4 -> {
                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[1].imageUserId != null) {
                            binding.ivParticipantTwo.setRemoteImage(participants[1].imageUserId ?: "", context)
                        } else {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[2].imageUserId != null) {
                            binding.ivParticipantThree.setRemoteImage(participants[2].imageUserId ?: "", context)
                        } else {
                            binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantThree.visibility = View.GONE
                            binding.ivParticipantThreeLetter.text = participants[2].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[3].imageUserId != null) {
                            binding.ivParticipantFour.setRemoteImage(participants[3].imageUserId ?: "", context)
                        } else {
                            binding.containerFourImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantFour.visibility = View.GONE
                            binding.ivParticipantFourLetter.text = participants[3].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }

                    3 -> {
                        // Three members: the fourth slot gets image_fallback.
                        binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))

                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[1].imageUserId != null) {
                            binding.ivParticipantTwo.setRemoteImage(participants[1].imageUserId ?: "", context)
                        } else {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[2].imageUserId != null) {
                            binding.ivParticipantThree.setRemoteImage(participants[2].imageUserId ?: "", context)
                        } else {
                            binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantThree.visibility = View.GONE
                            binding.ivParticipantThreeLetter.text = participants[2].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }

                    2 -> {
                        // Two members: slots three and four get image_fallback.
                        binding.ivParticipantThree.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                        binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))

                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        if (participants[1].imageUserId != null) {
                            binding.ivParticipantTwo.setRemoteImage(participants[1].imageUserId ?: "", context)
                        } else {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }

                    1 -> {
                        // One member: slots two to four get image_fallback.
                        binding.ivParticipantTwo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                        binding.ivParticipantThree.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                        binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))

                        if (participants.first().imageUserId != null) {
                            binding.ivParticipantOne.setRemoteImage(participants.first().imageUserId ?: "", context)
                        } else {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase(Locale.ROOT)
                        }

                        binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
                    }
                }
            } else {
                // No members: four fallback drawables, with the strip left visible.
                binding.ivParticipantOne.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                binding.ivParticipantTwo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                binding.ivParticipantThree.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
                binding.ivParticipantFour.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_fallback))
            }
        }
    }

    /**
     * Row for a giveaway whose status is created: product image, start date and product name. It
     * has no participants strip and no countdown, so it never calls resetParticipantSlots or
     * countDown.
     */
    class CreatedViewHolder(private var itemBinding: RowGiveawayCreatedBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * The start date comes from the part of initAt before the first T and is converted with
         * parseDate like the winner date. Unlike the winner date, its periods are kept, and
         * getString fills the giveaway_init_date format directly.
         */
        fun bindItem(giveaway: Giveaway) {
            itemBinding.apply {
                // Configurar la imagen del producto
                ivGiveawayProduct.setRemoteImage(giveaway.productImage, itemBinding.root.context)

                // Configurar la fecha de inicio del sorteo
                giveawayInitialDate.text = itemBinding.root.context.getString(R.string.giveaway_init_date, giveaway.initAt.split("T").first().parseDate("yyyy-MM-dd", "dd 'de' MMM, YYYY"))

                // Configurar el titulo del sorteo
                tvProductName.text = giveaway.productName
            }
        }
    }
}

/** Puts the four avatar slots of a row back as inflated: no background, image shown, no letter. */
private fun resetParticipantSlots(row: View) {
    // Looks each slot up by id at call time, which lets this one helper serve all five carousel
    // rows that share these ids. Each id has to exist in the row, since a missing view makes the
    // assignment fail.
    listOf(R.id.container_first_image, R.id.container_second_image, R.id.container_third_image, R.id.container_four_image)
        .forEach { row.findViewById<View>(it).background = null }
    // Undoes GONE from a previous giveaway whose participant in that slot had no image.
    listOf(R.id.iv_participant_one, R.id.iv_participant_two, R.id.iv_participant_three, R.id.iv_participant_four)
        .forEach { row.findViewById<View>(it).visibility = View.VISIBLE }
    // Clears any initial, so it does not show next to a remote image loaded for a new participant.
    listOf(R.id.iv_participant_one_letter, R.id.iv_participant_two_letter, R.id.iv_participant_three_letter, R.id.iv_participant_four_letter)
        .forEach { row.findViewById<TextView>(it).text = null }
}

/**
 * The countdown of the older GiveawaysAdapter.kt (left out of the build), in the plain form the
 * rows above call; each call cancels the timer last started on the same view before starting one.
 */
private fun countDown(textView: TextView, millisTime: Long) {
    (textView.tag as? CountDownTimer)?.cancel()
    // Stores the new timer in the view tag, where both this function and onViewRecycled look for
    // it. Ticks come about every 1000 ms. With millisTime zero or negative, start calls onFinish
    // at once and no tick follows.
    textView.tag = object : CountDownTimer(millisTime, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Formats the remaining milliseconds with toStringTimeLeft and turns every " : " in
            // that text into ":".
            textView.text = millisUntilFinished.toStringTimeLeft().replace(" : ", ":")
        }

        override fun onFinish() {
            // Fixed text for zero time, written when the countdown ends, or straight away when the
            // expiration had already passed.
            textView.text = "Faltan 00h: 00m: 00s"
        }
    }.start()
}
