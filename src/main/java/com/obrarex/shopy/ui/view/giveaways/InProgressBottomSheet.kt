/*
 * Shows a bottom sheet for a giveaway that is still running. It reads a Giveaway from the fragment
 * arguments under the key "winner" and fills the title, the product image, a live countdown to the
 * expiration and up to four participant avatars. onCreate picks the dialog style before the dialog
 * exists, and onCreateView inflates the binding that onViewCreated and prepareParticipantsCarousel
 * then fill. The participate button runs the caller's callback and then closes the sheet. Two
 * private top-level helpers load circle-cropped remote images with Glide and run a one-second
 * CountDownTimer that is cancelled when its TextView detaches from the window.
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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.body.Giveaway
import com.obrarex.shopy.databinding.FragmentBottomSheetGiveawayDetailBinding
import com.obrarex.shopy.internal.extensions.parseDateToMillis
import com.obrarex.shopy.internal.extensions.toStringTimeLeft
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import java.util.Locale
import androidx.core.content.ContextCompat

/**
 * isHomeFeed picks the dialog style in onCreate and the final text shown by the countdown. The
 * click listener defaults to an empty lambda, so without one the button only dismisses the sheet.
 */
class InProgressBottomSheet(
    private val isHomeFeed: Boolean = false,
    private val wantToParticipateClickListener: () -> Unit = {}
) : BottomSheetDialogFragment() {

    // Assigned in onCreateView and read from onViewCreated onward; touching it before onCreateView
    // runs throws UninitializedPropertyAccessException.
    private lateinit var binding: FragmentBottomSheetGiveawayDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, in onCreate, because the dialog's theme is fixed once the
        // dialog is created. Calling this later would leave the default style in place.
        setStyle(
            STYLE_NORMAL,
            if (!isHomeFeed) {
                R.style.BottomSheetDialog
            } else {
                R.style.HomeBottomSheetDialog
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetGiveawayDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is a precondition: the caller must put a serializable Giveaway under "winner". If
        // the arguments or the key are missing, the cast of null to the non-null type Giveaway
        // throws.
        val giveaway = arguments?.getSerializable("winner") as Giveaway

        binding.tvTitle.text = giveaway.productName
        setRemoteImage(
            view = binding.ivWinnerProductImage,
            url = giveaway.productImage,
            context = requireContext()
        )
        // The remaining time is worked out as follows. The expiration string is cut at the first
        // "." to drop a fractional-seconds suffix such as ".123", so that it matches the pattern
        // without fractions. It is then parsed to epoch millis, and the current time is
        // subtracted. If the expiration has already passed, the value is zero or negative.
        countDown(
            textView = binding.tvTimerLeft,
            millisTime = giveaway.expiration.split(".").first()
                .parseDateToMillis(patternIn = "yyyy-MM-dd'T'HH:mm:ss") - Calendar.getInstance().timeInMillis,
            isHomeFeed = isHomeFeed
        )
        // The callback runs first, while the fragment is still shown, and only then is the sheet
        // dismissed.
        binding.btnParticipate.setOnClickListener {
            wantToParticipateClickListener()
            dismiss()
        }
        prepareParticipantsCarousel(winner = giveaway, binding = binding, context = requireContext())
    }

    // Fills four avatar slots from the first four entries of detailedMembers. Slots past the
    // member count get image_fallback. Each filled slot shows the member's remote image when
    // imageUserId is non-null. Otherwise it hides that ImageView, paints the slot's container as a
    // green filled circle and shows the upper-cased first letter of nameUser. For example, with
    // three members, slots one to three are filled and slot four shows the fallback.
    private fun prepareParticipantsCarousel(
        winner: Giveaway,
        binding: FragmentBottomSheetGiveawayDetailBinding,
        context: Context
    ) {
        val participants = winner.detailedMembers

        if (participants.isNotEmpty()) {

            // take(4) caps the list at four, so a giveaway with ten members goes through the 4
            // branch. After the isNotEmpty check the size is always between 1 and 4, which is why
            // the when below needs no else branch.
            val participantsList = participants.take(4)
            when (participantsList.size) {
                // With one member, slots two to four get the fallback image before slot one is
                // filled.
                1 -> {
                    binding.ivParticipantTwo.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.image_fallback
                        )
                    )
                    binding.ivParticipantThree.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.image_fallback
                        )
                    )
                    binding.ivParticipantFour.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.image_fallback
                        )
                    )
                    // The letter path below needs a non-empty nameUser, because substring(0, 1) on
                    // an empty string throws StringIndexOutOfBoundsException. The same holds in
                    // every branch that shows a letter.
                    if (participantsList.first().imageUserId != null) {
                        setRemoteImage(
                            view = binding.ivParticipantOne,
                            url = participantsList.first().imageUserId
                                ?: "",
                            context = context
                        )
                    } else {
                        // The green circle on the container takes the place of the photo, and the
                        // letter view inside it carries the initial.
                        binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantOne.visibility = View.GONE
                        binding.ivParticipantOneLetter.text =
                            participantsList.first().nameUser.substring(0, 1)
                                .uppercase(Locale.ROOT)
                    }
                }
                // With two members, only slots three and four get the fallback image.
                2 -> {
                    binding.ivParticipantThree.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.image_fallback
                        )
                    )
                    binding.ivParticipantFour.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.image_fallback
                        )
                    )
                    if (participantsList.first().imageUserId != null) {
                        setRemoteImage(
                            view = binding.ivParticipantOne,
                            url = participantsList.first().imageUserId
                                ?: "",
                            context = context
                        )
                    } else {
                        binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantOne.visibility = View.GONE
                        binding.ivParticipantOneLetter.text =
                            participantsList.first().nameUser.substring(0, 1)
                                .uppercase(Locale.ROOT)
                    }
                    if (participantsList[1].imageUserId != null) {
                        setRemoteImage(
                            view = binding.ivParticipantTwo,
                            url = participantsList[1].imageUserId ?: "",
                            context = context
                        )
                    } else {
                        binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantTwo.visibility = View.GONE
                        binding.ivParticipantTwoLetter.text =
                            participantsList[1].nameUser.substring(0, 1)
                                .uppercase(Locale.ROOT)
                    }
                }
                // With three members, only slot four gets the fallback image.
                3 -> {
                    binding.ivParticipantFour.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.image_fallback
                        )
                    )
                    if (participantsList.first().imageUserId != null) {
                        setRemoteImage(
                            view = binding.ivParticipantOne,
                            url = participantsList.first().imageUserId
                                ?: "",
                            context = context
                        )
                    } else {
                        binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantOne.visibility = View.GONE
                        binding.ivParticipantOneLetter.text =
                            participantsList.first().nameUser.substring(0, 1)
                                .uppercase(Locale.ROOT)
                    }
                    if (participantsList[1].imageUserId != null) {
                        setRemoteImage(
                            view = binding.ivParticipantTwo,
                            url = participantsList[1].imageUserId ?: "",
                            context = context
                        )
                    } else {
                        binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantTwo.visibility = View.GONE
                        binding.ivParticipantTwoLetter.text =
                            participantsList[1].nameUser.substring(0, 1)
                                .uppercase(Locale.ROOT)
                    }
                    if (participantsList[2].imageUserId != null) {
                        setRemoteImage(
                            view = binding.ivParticipantThree,
                            url = participantsList[2].imageUserId ?: "",
                            context = context
                        )
                    } else {
                        binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantThree.visibility = View.GONE
                        binding.ivParticipantThreeLetter.text =
                            participantsList[2].nameUser.substring(0, 1)
                                .uppercase(Locale.ROOT)
                    }
                }
                // With four members, every slot is filled from its member, so no fallback image is
                // set here.
                4 -> {
                    if (participantsList.first().imageUserId != null) {
                        setRemoteImage(
                            view = binding.ivParticipantOne,
                            url = participantsList.first().imageUserId
                                ?: "",
                            context = context
                        )
                    } else {
                        binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantOne.visibility = View.GONE
                        binding.ivParticipantOneLetter.text =
                            participantsList.first().nameUser.substring(0, 1)
                                .uppercase(Locale.ROOT)
                    }
                    if (participantsList[1].imageUserId != null) {
                        setRemoteImage(
                            view = binding.ivParticipantTwo,
                            url = participantsList[1].imageUserId ?: "",
                            context = context
                        )
                    } else {
                        binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantTwo.visibility = View.GONE
                        binding.ivParticipantTwoLetter.text =
                            participantsList[1].nameUser.substring(0, 1)
                                .uppercase(Locale.ROOT)
                    }
                    if (participantsList[2].imageUserId != null) {
                        setRemoteImage(
                            view = binding.ivParticipantThree,
                            url = participantsList[2].imageUserId ?: "",
                            context = context
                        )
                    } else {
                        binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantThree.visibility = View.GONE
                        binding.ivParticipantThreeLetter.text =
                            participantsList[2].nameUser.substring(0, 1)
                                .uppercase(Locale.ROOT)
                    }
                    if (participantsList[3].imageUserId != null) {
                        setRemoteImage(
                            view = binding.ivParticipantFour,
                            url = participantsList[3].imageUserId ?: "",
                            context = context
                        )
                    } else {
                        binding.containerFourImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantFour.visibility = View.GONE
                        binding.ivParticipantFourLetter.text =
                            participantsList[3].nameUser.substring(0, 1)
                                .uppercase(Locale.ROOT)
                    }
                }
            }
            // The label shows the total amountMembers as it is, with no subtraction for the
            // avatars already shown. For example, 12 gives "+ 12".
            binding.tvParticipantsTotal.text = "+ ${winner.amountMembers}"
        } else {
            // With no members, all four slots show the fallback image, and tvParticipantsTotal
            // keeps whatever the layout gave it.
            binding.ivParticipantOne.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.image_fallback
                )
            )
            binding.ivParticipantTwo.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.image_fallback
                )
            )
            binding.ivParticipantThree.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.image_fallback
                )
            )
            binding.ivParticipantFour.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.image_fallback
                )
            )
        }
    }
}

/**
 * Glide loads the image asynchronously and binds the request to the given context's lifecycle. The
 * circle-crop transform makes every avatar and the product image round.
 */
private fun setRemoteImage(view: ImageView, url: String, context: Context) {
    Glide.with(context).load(url)
        .apply(RequestOptions.circleCropTransform())
        .into(view)
}

/**
 * Ticks once per second. If millisTime is zero or negative, CountDownTimer.start calls onFinish at
 * once, so an expired giveaway shows the zeroed text right away. isHomeFeed only changes the text
 * that onFinish writes.
 */
private fun countDown(textView: TextView, millisTime: Long, isHomeFeed: Boolean = false) {
    val timer = object : CountDownTimer(millisTime, 1000) {
        override fun onTick(timeLeft: Long) {
            // Each tick collapses " : " separators into ":" and breaks the line after the leading
            // "Faltan ". So text of the form "Faltan a : b" becomes "Faltan", a new line, then
            // "a:b". This happens on every tick, whatever the value of isHomeFeed.
            val timeText = timeLeft.toStringTimeLeft()
                .replace(" : ", ":")
                .replace("Faltan ", "Faltan\n")
            textView.text = timeText
        }

        override fun onFinish() {
            // The final text keeps the spaced " : " style rather than the collapsed tick format.
            // Only the home-feed variant puts the line break after "Faltan".
            textView.text =
                if (!isHomeFeed) "Faltan 00h: 00m: 00s" else "Faltan\n00h: 00m: 00s"
        }
    }
    // The timer starts before the detach listener is added. It keeps running until it finishes or
    // until the view detaches.
    timer.start()
    textView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        // Cancelling on detach stops the ticks from writing into a TextView that has left the
        // window, for example after the sheet is dismissed. Without it, the timer would keep
        // running to the expiration.
        override fun onViewDetachedFromWindow(v: View) {
            timer.cancel()
        }
    })
}
