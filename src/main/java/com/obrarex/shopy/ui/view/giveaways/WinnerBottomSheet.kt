/*
 * Shows a giveaway's result in a bottom sheet: the product, the winner's name, a formatted date,
 * the winner's avatar or initial, and up to four participant avatars with a member total. The data
 * arrives as a serialized Giveaway under the argument key "winner". onCreate applies the dialog
 * style, onCreateView inflates the binding, and onViewCreated fills the header and wires the two
 * buttons. It then passes the same Giveaway to prepareParticipantsCarousel, which loads each slot
 * through the private setRemoteImage extension. Both the header and every participant slot fall
 * back to a green circle with an uppercase initial when no image is available.
 */
package com.obrarex.shopy.ui.view.giveaways

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.body.Giveaway
import com.obrarex.shopy.databinding.WinnerBottomSheetFragmentBinding
import com.obrarex.shopy.internal.extensions.parseDate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The callback defaults to a no-op, so the sheet can be created without a listener; it runs only
 * from the see-more button.
 */
class WinnerBottomSheet(
    private val onSeeMoreListener: () -> Unit = {}
) : BottomSheetDialogFragment() {

    // Assigned in onCreateView; reading it before that, for example from onCreate, throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: WinnerBottomSheetFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, so that the dialog picks up
        // the BottomSheetDialog theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment machinery attaches the returned root
        // itself.
        binding = WinnerBottomSheetFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Requires arguments holding a Giveaway under "winner"; if the arguments or the entry are
    // missing, the non-null cast throws before any view is filled.
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Obtener el ganador y sus datos.
        val winner = arguments?.getSerializable("winner") as Giveaway

        binding.tvProductName.text = winner.productName
        binding.tvWinnerName.text = winner.winnerName
        // Only the text before the first "T" of updateAt is kept; a value without "T" passes
        // through whole. That date part goes to parseDate with the input and output patterns
        // shown, any periods in the result are removed, and the text is placed into the
        // giveaway_date string via String.format.
        binding.tvGiveawayApplication.text = String.format(
            getString(R.string.giveaway_date),
            winner.updateAt.split("T")
                .first()
                .parseDate("yyyy-MM-dd", "dd 'de' MMM, yyyy")
                .replace(".", "")
        )

        // A non-null winnerImage is loaded as a circle-cropped image. Otherwise the ImageView is
        // hidden and its container shows a filled green circle with the name's first letter.
        if (winner.winnerImage != null) {
            Glide
                .with(requireActivity())
                .load(winner.winnerImage)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.ivWinnerImage)
        } else {
            binding.ivWinnerImage.visibility = View.GONE
            binding.containerImageWinner.setBackgroundResource(R.drawable.circle_border_green_filled)
            // A null winnerName sets the text to null. An empty name makes substring(0, 1) throw
            // StringIndexOutOfBoundsException.
            binding.tvWinnerParticipantLetter.text = winner.winnerName?.substring(0, 1)?.uppercase()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // The listener runs before dismiss, while the fragment is still attached.
        binding.btnSeeMoreGiveaways.setOnClickListener {
            onSeeMoreListener.invoke()
            dismiss()
        }

        // Preparar carousel de participantes.
        prepareParticipantsCarousel(winner)

    }

    // At most four participants are shown. The count after capping picks the branch: with seven
    // members, take(4) gives size 4 and branch 4 fills all slots from indices 0 to 3. Unused slots
    // get the image_fallback drawable, and each filled slot shows a remote image or a letter. The
    // total label shows amountMembers, not the number of slots filled.
    private fun prepareParticipantsCarousel(winner: Giveaway) {

        val participants = winner.detailedMembers

        if (participants.isNotEmpty()) {
            // Se muestran como máximo 4 participantes.
            when ((if (participants.size > 4) participants.take(4) else participants).size) {
                // One participant: slots two to four get the fallback drawable, and slot one gets
                // participant 0.
                1 -> {
                    binding.ivParticipantTwo.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.image_fallback)
                    )
                    binding.ivParticipantThree.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.image_fallback)
                    )
                    binding.ivParticipantFour.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.image_fallback)
                    )
                    // The run block fires only when imageUserId is null. setRemoteImage returns
                    // Unit, never null, so a successful let never falls through to the elvis
                    // branch. An empty nameUser would make substring throw.
                    participants.first()
                        .imageUserId
                        ?.let { binding.ivParticipantOne.setRemoteImage(it) }
                        ?: run {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text =
                                participants.first().nameUser.substring(0, 1).uppercase()
                        }
                }

                // Two participants: slots three and four get the fallback drawable, and indices 0
                // and 1 fill slots one and two.
                2 -> {
                    binding.ivParticipantThree.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.image_fallback)
                    )
                    binding.ivParticipantFour.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.image_fallback)
                    )
                    participants.first()
                        .imageUserId
                        ?.let { binding.ivParticipantOne.setRemoteImage(it) }
                        ?: run {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text =
                                participants.first().nameUser.substring(0, 1).uppercase()
                        }
                    // Index 1 is safe here because this branch is reached only when the list has
                    // at least two entries.
                    participants[1]
                        .imageUserId
                        ?.let { binding.ivParticipantTwo.setRemoteImage(it) }
                        ?: run {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text =
                                participants[1].nameUser.substring(0, 1).uppercase()
                        }
                }

                // Three participants: only slot four gets the fallback drawable, and indices 0 to
                // 2 fill the first three slots.
                3 -> {
                    binding.ivParticipantFour.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.image_fallback)
                    )
                    participants.first()
                        .imageUserId
                        ?.let { binding.ivParticipantOne.setRemoteImage(it) }
                        ?: run {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text =
                                participants.first().nameUser.substring(0, 1).uppercase()
                        }
                    participants[1]
                        .imageUserId
                        ?.let { binding.ivParticipantTwo.setRemoteImage(it) }
                        ?: run {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text =
                                participants[1].nameUser.substring(0, 1).uppercase()
                        }
                    // Index 2 maps to the third slot and its containerThirdImage.
                    participants[2]
                        .imageUserId
                        ?.let { binding.ivParticipantThree.setRemoteImage(it) }
                        ?: run {
                            binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantThree.visibility = View.GONE
                            binding.ivParticipantThreeLetter.text =
                                participants[2].nameUser.substring(0, 1).uppercase()
                        }
                }

                // Four or more participants: no fallback drawable is needed, and indices 0 to 3
                // come from the original list, which holds at least four entries.
                4 -> {
                    participants.first()
                        .imageUserId
                        ?.let { binding.ivParticipantOne.setRemoteImage(it) }
                        ?: run {
                            binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantOne.visibility = View.GONE
                            binding.ivParticipantOneLetter.text =
                                participants.first().nameUser.substring(0, 1).uppercase()
                        }
                    participants[1]
                        .imageUserId
                        ?.let { binding.ivParticipantTwo.setRemoteImage(it) }
                        ?: run {
                            binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantTwo.visibility = View.GONE
                            binding.ivParticipantTwoLetter.text =
                                participants[1].nameUser.substring(0, 1).uppercase()
                        }
                    participants[2]
                        .imageUserId
                        ?.let { binding.ivParticipantThree.setRemoteImage(it) }
                        ?: run {
                            binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantThree.visibility = View.GONE
                            binding.ivParticipantThreeLetter.text =
                                participants[2].nameUser.substring(0, 1).uppercase()
                        }
                    // Index 3 maps to the fourth slot and its containerFourImage.
                    participants[3]
                        .imageUserId
                        ?.let { binding.ivParticipantFour.setRemoteImage(it) }
                        ?: run {
                            binding.containerFourImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                            binding.ivParticipantFour.visibility = View.GONE
                            binding.ivParticipantFourLetter.text =
                                participants[3].nameUser.substring(0, 1).uppercase()
                        }
                }
                else -> {}
            }

            // Mostrar el total de participantes.
            binding.tvParticipantsTotal.text = "+ ${winner.amountMembers.toString()}"

        } else {
            // INVISIBLE hides the participant row but keeps its layout space, so the surrounding
            // views do not shift.
            binding.participantsContainer.visibility = View.INVISIBLE
        }
    }

    // Uses the fragment's requireActivity, so it must only be called while the fragment is
    // attached; otherwise requireActivity throws IllegalStateException. It applies the same circle
    // crop as the winner image.
    private fun ImageView.setRemoteImage(url: String) {
        Glide
            .with(requireActivity())
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .into(this)
    }
}
