/*
 * Shows a giveaway in a bottom sheet, read from the fragment arguments: its product name and
 * image, a row of up to four participant avatars, and a member total, plus a button that runs the
 * caller's listener. The giveaway goes from the "winner" argument in onViewCreated into the
 * binding, then into prepareParticipantsCarousel, which fills the four avatar slots. The binding
 * is created in onCreateView, and onViewCreated and the carousel helper both rely on it already
 * existing. Remote images load through setRemoteImage from the companion file.
 */
package com.obrarex.shopy.ui.view.giveaways

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getDrawable
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.body.Giveaway
import com.obrarex.shopy.databinding.FragmentBottomSheetGiveawayWaitingNoParticipationBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The listener is passed to the constructor; a fragment the system recreates from saved state
 * by its no-arg constructor gets an empty listener.
 */
class WaitingWoParticipatingBottomSheet(private val onClickListener: () -> Unit = {}) : BottomSheetDialogFragment() {
    // Assigned in onCreateView. Being lateinit, any read before then throws
    // UninitializedPropertyAccessException.
    private lateinit var binding : FragmentBottomSheetGiveawayWaitingNoParticipationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because DialogFragment reads the style when it builds its dialog later.
        // STYLE_NORMAL keeps the default frame, and HomeBottomSheetDialog supplies the theme.
        setStyle(
            STYLE_NORMAL,
            R.style.HomeBottomSheetDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentBottomSheetGiveawayWaitingNoParticipationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must hold a Giveaway stored as Serializable under "winner". The non-null
        // cast throws if the entry is absent or of another type, so callers must set the arguments
        // before showing the sheet.
        val result = arguments?.getSerializable("winner") as Giveaway
        binding.tvTitle.text = result.productName

        binding.ivWinnerProductImage.setRemoteImage(result.productImage, requireContext())
        // The listener runs before dismiss(), so its work happens while the sheet is still
        // showing.
        binding.btnParticipate.setOnClickListener {
            onClickListener.invoke()
            dismiss()
        }

        prepareParticipantsCarousel(result, binding, requireContext())
    }

    // Shows up to four participants; missing slots get the fallback image,
    // participants without a picture get the initial of their name.
    private fun prepareParticipantsCarousel(winner: Giveaway, binding: FragmentBottomSheetGiveawayWaitingNoParticipationBinding, context: Context)
    {
        // Declared var because it is replaced by at most its first four entries just below.
        var participants = winner.detailedMembers
        if (participants.isNotEmpty()) {
            // Caps the list at four, the number of avatar slots. For example, seven members become
            // the first four, and the capped size then picks one of the branches below.
            participants = if (participants.size > 4) participants.take(4) else participants
            // Each branch fills slots 1 to n from the list and gives slots n+1 to 4 the fallback
            // drawable. For n = 2, slots one and two show the first two members and slots three
            // and four show the fallback. After the cap no size above four reaches this point, and
            // an empty list takes the outer else instead.
            when (participants.size) {

                1 -> {
                    binding.ivParticipantTwo.setImageDrawable(getDrawable(context, R.drawable.image_fallback))
                    binding.ivParticipantThree.setImageDrawable(getDrawable(context, R.drawable.image_fallback))
                    binding.ivParticipantFour.setImageDrawable(getDrawable(context, R.drawable.image_fallback))
                    // The imageUserId is passed to Glide as the load URL. The ?: "" only satisfies
                    // the parameter type, since the null check has already passed.
                    if (participants.first().imageUserId != null) {
                        binding.ivParticipantOne.setRemoteImage(
                            participants.first().imageUserId ?: "",
                            context
                        )
                    } else {
                        // Without a picture, the slot's container gets the filled green circle,
                        // the image view is set to GONE, and the letter view shows the first
                        // character in upper case, so "maria" gives "M". The same pattern repeats
                        // for every slot below.
                        binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantOne.visibility = View.GONE
                        binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase()
                    }
                }

                2 -> {
                    binding.ivParticipantThree.setImageDrawable(getDrawable(context, R.drawable.image_fallback))
                    binding.ivParticipantFour.setImageDrawable(getDrawable(context, R.drawable.image_fallback))
                    if (participants.first().imageUserId != null) {
                        binding.ivParticipantOne.setRemoteImage(
                            participants.first().imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantOne.visibility = View.GONE
                        binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase()
                    }

                    if (participants[1].imageUserId != null) {
                        binding.ivParticipantTwo.setRemoteImage(
                            participants[1].imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantTwo.visibility = View.GONE
                        binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase()
                    }
                }

                // Only the fourth slot needs the fallback here.
                3 -> {
                    binding.ivParticipantFour.setImageDrawable(getDrawable(context, R.drawable.image_fallback))
                    if (participants.first().imageUserId != null) {
                        binding.ivParticipantOne.setRemoteImage(
                            participants.first().imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantOne.visibility = View.GONE
                        binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase()
                    }

                    if (participants[1].imageUserId != null) {
                        binding.ivParticipantTwo.setRemoteImage(
                            participants[1].imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantTwo.visibility = View.GONE
                        binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase()
                    }

                    if (participants[2].imageUserId != null) {
                        binding.ivParticipantThree.setRemoteImage(
                            participants[2].imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantThree.visibility = View.GONE
                        binding.ivParticipantThreeLetter.text = participants[2].nameUser.substring(0, 1).uppercase()
                    }
                }

                // All four slots come from the list, so no fallback drawable is set in this
                // branch.
                4 -> {
                    if (participants.first().imageUserId != null) {
                        binding.ivParticipantOne.setRemoteImage(
                            participants.first().imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantOne.visibility = View.GONE
                        binding.ivParticipantOneLetter.text = participants.first().nameUser.substring(0, 1).uppercase()
                    }

                    if (participants[1].imageUserId != null) {
                        binding.ivParticipantTwo.setRemoteImage(
                            participants[1].imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantTwo.visibility = View.GONE
                        binding.ivParticipantTwoLetter.text = participants[1].nameUser.substring(0, 1).uppercase()
                    }

                    if (participants[2].imageUserId != null) {
                        binding.ivParticipantThree.setRemoteImage(
                            participants[2].imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantThree.visibility = View.GONE
                        binding.ivParticipantThreeLetter.text = participants[2].nameUser.substring(0, 1).uppercase()
                    }

                    if (participants[3].imageUserId != null) {
                        binding.ivParticipantFour.setRemoteImage(
                            participants[3].imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerFourImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantFour.visibility = View.GONE
                        binding.ivParticipantFourLetter.text = participants[3].nameUser.substring(0, 1).uppercase()
                    }
                }
            }

            // The total shows amountMembers from the giveaway, not the list size, so it can differ
            // from the avatars shown; amountMembers 12 displays "+ 12". It is set only when the
            // list is non-empty, so with no members the view keeps its layout text.
            binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"

        } else {
            // With no detailed members, all four slots show the fallback drawable and the total
            // text is not touched.
            binding.ivParticipantOne.setImageDrawable(getDrawable(context, R.drawable.image_fallback))
            binding.ivParticipantTwo.setImageDrawable(getDrawable(context, R.drawable.image_fallback))
            binding.ivParticipantThree.setImageDrawable(getDrawable(context, R.drawable.image_fallback))
            binding.ivParticipantFour.setImageDrawable(getDrawable(context, R.drawable.image_fallback))
        }
    }
}
