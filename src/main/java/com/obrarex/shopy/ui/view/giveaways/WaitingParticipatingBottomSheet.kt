/*
 * Shows a giveaway in a bottom sheet and lets the user join it. The giveaway is read from the
 * fragment arguments under "winner". Its product name, a circular remote product image and up to
 * four participant avatars are filled in once the view exists. The participate button runs the
 * callback given to the constructor and then closes the sheet. The lifecycle order matters:
 * onCreate sets the theme, onCreateView assigns binding, and onViewCreated reads binding, so
 * nothing may touch binding before onCreateView has run.
 */
package com.obrarex.shopy.ui.view.giveaways

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.body.Giveaway
import com.obrarex.shopy.databinding.FragmentBottomSheetGiveawayWaitingParticipationBinding
import com.obrarex.shopy.internal.extensions.toStringTimeLeft
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The callback defaults to a no-op, so a sheet built without arguments still dismisses on click
 * but triggers nothing else.
 */
class WaitingParticipatingBottomSheet(
    private val onClickListener: () -> Unit = {}
    ) :
    BottomSheetDialogFragment() {

    //This variable is declared lateinit so it can be used along the class;
    //it is initialized in onCreateView, before the View is loaded with data
    private lateinit var binding: FragmentBottomSheetGiveawayWaitingParticipationBinding


    // setStyle is called here because DialogFragment builds its dialog after onCreate, so the
    // theme must already be set when onCreateDialog reads it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Remember use always in this order
        setStyle(STYLE_NORMAL, R.style.HomeBottomSheetDialog)
    }

    //Make sure to inflate the constraint layout created for the code.
    //This is the connection with the XML code of BottomSheet
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog fragment adds the returned root view to its
        // own container.
        binding = FragmentBottomSheetGiveawayWaitingParticipationBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Precondition: the caller must store a Serializable Giveaway under the key "winner"
        // before showing the sheet, because the non-null cast throws if the entry is missing or
        // has another type.
        val winner = arguments?.getSerializable("winner") as Giveaway

        binding.tvTitle.text = winner.productName

        // The image goes through the file's setRemoteImage helper, so the product picture is
        // loaded by Glide and cropped to a circle like the avatars.
        binding.ivWinnerProductImage.setRemoteImage(
            winner.productImage,
            requireContext()
        )

        // The callback runs first and dismiss second, so the listener still executes while the
        // sheet is attached.
        binding.btnParticipate.setOnClickListener {
            onClickListener()
            dismiss()
        }

        // The fragment's own binding and context are passed in, so the helper touches no fields.
        prepareParticipantsCarousel(winner, binding, requireContext())

    }

    //Shows up to four participant avatars; members without an image get their initial,
    //and unused slots get the fallback image
    private fun prepareParticipantsCarousel(
        winner: Giveaway,
        binding: FragmentBottomSheetGiveawayWaitingParticipationBinding,
        context: Context
    ) {
        // With no members, the else branch puts the fallback drawable in all four slots and leaves
        // the participant total text as it is in the layout.
        if (winner.detailedMembers.isNotEmpty()) {
            // The list is capped at four because there are exactly four avatar slots. For example,
            // 7 members become the first 4 and take the size-4 branch. Lists of 1 to 4 members
            // pass through unchanged.
            val imagesToShow = if (winner.detailedMembers.size > 4) {
                winner.detailedMembers.take(4)
            } else {
                winner.detailedMembers
            }

            // Each branch fills the slots that have a member and puts the fallback image in the
            // rest. The branches read winner.detailedMembers by index, which stays in range
            // because every index used is below imagesToShow.size.
            when (imagesToShow.size) {
                1 -> {
                    binding.ivParticipantTwo.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.image_fallback
                        )
                    )
                    binding.ivParticipantThree.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.image_fallback
                        )
                    )
                    binding.ivParticipantFour.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.image_fallback
                        )
                    )

                    // A member with a non-null imageUserId gets a remote circular image. Otherwise
                    // the slot shows a letter instead: the container gets the green filled circle,
                    // the ImageView is hidden, and the first character of nameUser is shown in
                    // upper case, so "maria" shows "M". An empty nameUser makes substring(0, 1)
                    // throw.
                    if (winner.detailedMembers.first().imageUserId != null) {
                        binding.ivParticipantOne.setRemoteImage(
                            winner.detailedMembers.first().imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantOne.isVisible = false
                        binding.ivParticipantOneLetter.text =
                            winner.detailedMembers.first().nameUser.substring(0, 1).uppercase()
                    }
                }
                // Two members fill slots one and two, and slots three and four get the fallback.
                2 -> {
                    binding.ivParticipantThree.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.image_fallback
                        )
                    )
                    binding.ivParticipantFour.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.image_fallback
                        )
                    )

                    if (winner.detailedMembers.first().imageUserId != null) {
                        binding.ivParticipantOne.setRemoteImage(
                            winner.detailedMembers.first().imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantOne.isVisible = false
                        binding.ivParticipantOneLetter.text =
                            winner.detailedMembers.first().nameUser.substring(0, 1).uppercase()
                    }

                    // The second member is index 1 and uses the same choice between image and
                    // letter as the first.
                    if (winner.detailedMembers[1].imageUserId != null) {
                        binding.ivParticipantTwo.setRemoteImage(
                            winner.detailedMembers[1].imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantTwo.isVisible = false
                        binding.ivParticipantTwoLetter.text =
                            winner.detailedMembers[1].nameUser.substring(0, 1).uppercase()
                    }
                }
                // Three members fill slots one to three, and only slot four gets the fallback.
                3 -> {
                    binding.ivParticipantFour.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.image_fallback
                        )
                    )

                    if (winner.detailedMembers.first().imageUserId != null) {
                        binding.ivParticipantOne.setRemoteImage(
                            winner.detailedMembers.first().imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantOne.isVisible = false
                        binding.ivParticipantOneLetter.text =
                            winner.detailedMembers.first().nameUser.substring(0, 1).uppercase()
                    }

                    if (winner.detailedMembers[1].imageUserId != null) {
                        binding.ivParticipantTwo.setRemoteImage(
                            winner.detailedMembers[1].imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantTwo.isVisible = false
                        binding.ivParticipantTwoLetter.text =
                            winner.detailedMembers[1].nameUser.substring(0, 1).uppercase()
                    }

                    // The third member, index 2, goes to slot three with its own container for the
                    // letter background.
                    if (winner.detailedMembers[2].imageUserId != null) {
                        binding.ivParticipantThree.setRemoteImage(
                            winner.detailedMembers[2].imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantThree.isVisible = false
                        binding.ivParticipantThreeLetter.text =
                            winner.detailedMembers[2].nameUser.substring(0, 1).uppercase()
                    }
                }
                // Four members fill every slot, so no fallback drawable is set in this branch.
                4 -> {
                    if (winner.detailedMembers.first().imageUserId != null) {
                        binding.ivParticipantOne.setRemoteImage(
                            winner.detailedMembers.first().imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantOne.isVisible = false
                        binding.ivParticipantOneLetter.text =
                            winner.detailedMembers.first().nameUser.substring(0, 1).uppercase()
                    }

                    if (winner.detailedMembers[1].imageUserId != null) {
                        binding.ivParticipantTwo.setRemoteImage(
                            winner.detailedMembers[1].imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantTwo.isVisible = false
                        binding.ivParticipantTwoLetter.text =
                            winner.detailedMembers[1].nameUser.substring(0, 1).uppercase()
                    }

                    if (winner.detailedMembers[2].imageUserId != null) {
                        binding.ivParticipantThree.setRemoteImage(
                            winner.detailedMembers[2].imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantThree.isVisible = false
                        binding.ivParticipantThreeLetter.text =
                            winner.detailedMembers[2].nameUser.substring(0, 1).uppercase()
                    }

                    // The fourth member, index 3, uses containerFourImage for its letter
                    // background.
                    if (winner.detailedMembers[3].imageUserId != null) {
                        binding.ivParticipantFour.setRemoteImage(
                            winner.detailedMembers[3].imageUserId ?: "",
                            context
                        )
                    } else {
                        binding.containerFourImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantFour.isVisible = false
                        binding.ivParticipantFourLetter.text =
                            winner.detailedMembers[3].nameUser.substring(0, 1).uppercase()
                    }
                }
            }

            // The total comes from amountMembers, not from the list size, so it can differ from
            // the number of avatars shown. An amountMembers of 12 is displayed as "+ 12".
            binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"

        } else {
            // The fallback drawable is looked up again for each slot, so every ImageView gets its
            // own Drawable object.
            binding.ivParticipantOne.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_fallback
                )
            )
            binding.ivParticipantTwo.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_fallback
                )
            )
            binding.ivParticipantThree.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_fallback
                )
            )
            binding.ivParticipantFour.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_fallback
                )
            )
        }
    }
}

/**
 * Loads url with Glide into this ImageView and applies a circle-crop transform. The request is
 * tied to the given context's lifecycle.
 */
private fun ImageView.setRemoteImage(
    url: String?,
    context: Context
) {
    Glide
        .with(context)
        .load(url)
        .apply(RequestOptions.circleCropTransform())
        .into(this)
}

/**
 * Starts a CountDownTimer that runs for millisTime and ticks every 1000 ms. Each tick passes the
 * remaining milliseconds to toStringTimeLeft and writes the result into this TextView. The timer
 * is started immediately and no reference to it is kept here.
 */
private fun TextView.countDown(millisTime: Long) {
    object : CountDownTimer(millisTime, 1000) {
        override fun onTick(p0: Long) {
            // Any " : " in the formatted text is collapsed to ":", and a following line break is
            // put after "Faltan ", so the label sits on its own line above the time.
            text = p0.toStringTimeLeft().replace(" : ", ":").replace("Faltan ", "Faltan\n")
        }

        override fun onFinish() {
            // When the countdown ends, the text is set to a fixed zero time in the same two-line
            // layout as the tick text.
            text = "Faltan\n00h: 00m: 00s"
        }
    }.start()
}
