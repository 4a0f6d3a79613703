/*
 * Shows a bottom sheet for a giveaway the user takes part in: the product name and image, a live
 * countdown to the giveaway's expiration, up to four participant avatars and a participate button.
 * The view is created in three steps. onCreate sets the dialog style. onCreateView inflates and
 * stores the binding. onViewCreated reads the Giveaway from the fragment arguments and fills every
 * view from it. The timer field is shared with onDestroyView, which cancels the countdown so it
 * stops writing to a view that no longer exists. The participate button runs the callback passed
 * to the constructor and then closes the sheet.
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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.body.Giveaway
import com.obrarex.shopy.databinding.FragmentBottomSheetGiveawayDetailParticipationBinding
import com.obrarex.shopy.internal.extensions.parseDateToMillis
import com.obrarex.shopy.internal.extensions.toStringTimeLeft
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

/**
 * The click callback comes in through the constructor and does nothing by default.
 */
class InProgressParticipatingBottomSheet(
    private val onClickListener: () -> Unit = {}
) : BottomSheetDialogFragment() {

    // Assigned only in onCreateView, so it must not be read before that call has run.
    private lateinit var binding: FragmentBottomSheetGiveawayDetailParticipationBinding

    // Holds the running countdown so it can be stopped later; it is null before onViewCreated and
    // after onDestroyView.
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, in onCreate, because the dialog is built after this step.
        setStyle(STYLE_NORMAL, R.style.HomeBottomSheetDialog)
    }

    // The root is inflated without attaching it, since the fragment adds it to the container
    // itself; the also block stores the binding as a side effect before the root is returned.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentBottomSheetGiveawayDetailParticipationBinding
        .inflate(inflater, container, false)
        .also { this.binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Giveaway must be stored in the arguments under the key "winner"; the value is cast
        // to a non-null Giveaway.
        val winner = arguments?.getSerializable("winner") as Giveaway
        // Only the text before the first "T" of the expiration is parsed, so any time part is
        // dropped; subtracting the current time gives the milliseconds left, which is below zero
        // if the parsed value lies before now.
        val millis = winner.expiration.split("T").first().parseDateToMillis(
            "yyyy-MM-dd",
            "dd 'de' MMM, YYYY"
        ) - Calendar.getInstance().timeInMillis

        with(this.binding) {
            tvTitle.text = winner.productName
            ivWinnerProductImage.setRemoteImage(winner.productImage, requireContext())
            // countDown starts the timer at once, and the returned timer is kept so onDestroyView
            // can cancel it.
            timer = countDown(this.tvTimerLeft, millis)
            // The callback runs first and the sheet is dismissed afterwards, so the caller acts
            // while the fragment is still attached.
            btnParticipate.setOnClickListener {
                onClickListener()
                dismiss()
            }

            prepareParticipantsCarousel(winner, this, requireContext())

        }
    }

    override fun onDestroyView() {
        // The timer is cancelled before the view is released so that onTick never writes to the
        // TextView of a destroyed view.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    // Shows up to four participant avatars; members without an image get their initial instead.
    private fun prepareParticipantsCarousel(
        winner: Giveaway,
        binding: FragmentBottomSheetGiveawayDetailParticipationBinding,
        context: Context
    ) {
        if (winner.detailedMembers.isNotEmpty()) {
            // The list is known to be non-empty here, so the size is 1 to 4, and any longer list
            // falls into case 4; for example, seven members give take(4).size = 4.
            when (winner.detailedMembers.take(4).size) {
                // With three members, slots one to three show those members and slot four gets the
                // fallback drawable.
                3 -> {
                    binding.ivParticipantFour.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.image_fallback
                        )
                    )

                    // A member with an image id gets it loaded; otherwise the container gets a
                    // filled circle, the image view is hidden and the uppercase first letter of
                    // nameUser is shown, so a name starting with "k" shows "K".
                    if (winner.detailedMembers.first().imageUserId != null) {
                        binding.ivParticipantOne
                            .setRemoteImage(
                                winner.detailedMembers.first().imageUserId ?: "",
                                context
                            )
                    } else {
                        binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantOne.visibility = View.GONE
                        binding.ivParticipantOneLetter.text =
                            winner.detailedMembers.first().nameUser.substring(0, 1)
                                .uppercase()
                    }

                    // The same image-or-initial rule is applied to the second member in slot two.
                    if (winner.detailedMembers[1].imageUserId != null) {
                        binding.ivParticipantTwo
                            .setRemoteImage(
                                winner.detailedMembers[1].imageUserId ?: "",
                                context
                            )
                    } else {
                        binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantTwo.visibility = View.GONE
                        binding.ivParticipantTwoLetter.text =
                            winner.detailedMembers[1].nameUser.substring(0, 1).uppercase()
                    }

                    // The same rule fills slot three from the third member.
                    if (winner.detailedMembers[2].imageUserId != null) {
                        binding.ivParticipantThree
                            .setRemoteImage(
                                winner.detailedMembers[2].imageUserId ?: "",
                                context
                            )
                    } else {
                        binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantThree.visibility = View.GONE
                        binding.ivParticipantThreeLetter.text =
                            winner.detailedMembers[2].nameUser.substring(0, 1).uppercase()
                    }
                }
                // With two members, slots three and four get the fallback drawable before slots
                // one and two are filled.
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

                    // Slot one follows the same image-or-initial rule as in the other cases.
                    if (winner.detailedMembers.first().imageUserId != null) {
                        binding.ivParticipantOne
                            .setRemoteImage(
                                winner.detailedMembers.first().imageUserId ?: "",
                                context
                            )
                    } else {
                        binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantOne.visibility = View.GONE
                        binding.ivParticipantOneLetter.text =
                            winner.detailedMembers.first().nameUser.substring(0, 1)
                                .uppercase()
                    }

                    // Slot two is filled from the second member in the same way.
                    if (winner.detailedMembers[1].imageUserId != null) {
                        binding.ivParticipantTwo
                            .setRemoteImage(
                                winner.detailedMembers[1].imageUserId ?: "",
                                context
                            )
                    } else {
                        binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantTwo.visibility = View.GONE
                        binding.ivParticipantTwoLetter.text =
                            winner.detailedMembers[1].nameUser.substring(0, 1).uppercase()
                    }

                }

                // With one member, slots two, three and four get the fallback drawable and only
                // slot one shows a member.
                1 -> {
                    binding.ivParticipantThree.setImageDrawable(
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
                    binding.ivParticipantFour.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.image_fallback
                        )
                    )

                    // The single member fills slot one by the image-or-initial rule.
                    if (winner.detailedMembers.first().imageUserId != null) {
                        binding.ivParticipantOne
                            .setRemoteImage(
                                winner.detailedMembers.first().imageUserId ?: "",
                                context
                            )
                    } else {
                        binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantOne.visibility = View.GONE
                        binding.ivParticipantOneLetter.text =
                            winner.detailedMembers.first().nameUser.substring(0, 1)
                                .uppercase()
                    }
                }
                // With four or more members, all four slots show members and no fallback drawable
                // is used.
                4 -> {
                    if (winner.detailedMembers.first().imageUserId != null) {
                        binding.ivParticipantOne
                            .setRemoteImage(
                                winner.detailedMembers.first().imageUserId ?: "",
                                context
                            )
                    } else {
                        binding.containerFirstImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantOne.visibility = View.GONE
                        binding.ivParticipantOneLetter.text =
                            winner.detailedMembers.first().nameUser.substring(0, 1)
                                .uppercase()
                    }

                    if (winner.detailedMembers[1].imageUserId != null) {
                        binding.ivParticipantTwo
                            .setRemoteImage(
                                winner.detailedMembers[1].imageUserId ?: "",
                                context
                            )
                    } else {
                        binding.containerSecondImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantTwo.visibility = View.GONE
                        binding.ivParticipantTwoLetter.text =
                            winner.detailedMembers[1].nameUser.substring(0, 1).uppercase()
                    }

                    if (winner.detailedMembers[2].imageUserId != null) {
                        binding.ivParticipantThree
                            .setRemoteImage(
                                winner.detailedMembers[2].imageUserId ?: "",
                                context
                            )
                    } else {
                        binding.containerThirdImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantThree.visibility = View.GONE
                        binding.ivParticipantThreeLetter.text =
                            winner.detailedMembers[2].nameUser.substring(0, 1).uppercase()
                    }

                    // The fourth member uses the same rule and the fourth container.
                    if (winner.detailedMembers[3].imageUserId != null) {
                        binding.ivParticipantFour
                            .setRemoteImage(
                                winner.detailedMembers[3].imageUserId ?: "",
                                context
                            )
                    } else {
                        binding.containerFourImage.setBackgroundResource(R.drawable.circle_border_green_filled)
                        binding.ivParticipantFour.visibility = View.GONE
                        binding.ivParticipantFourLetter.text =
                            winner.detailedMembers[3].nameUser.substring(0, 1).uppercase()
                    }

                }
            }
            // Writes "+ " followed by amountMembers, so 12 members give "+ 12"; this count is
            // taken from amountMembers, not from the list size, and is set only when the list is
            // not empty.
            binding.tvParticipantsTotal.text =
                StringBuilder().append("+ ").append(winner.amountMembers).toString()
        } else {
            // With no members, all four slots get the fallback drawable and the total text is left
            // as it is.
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
 * Loads the URL with Glide, crops it to a circle and shows it in this view; the request is tied to
 * the context that is passed in.
 */
private fun ImageView.setRemoteImage(imageUrl: String?, context: Context) =
    Glide.with(context)
        .load(imageUrl)
        .apply(RequestOptions.circleCropTransform())
        .into(this)

/**
 * Builds a timer that ticks once a second until millisTime has passed; start() returns the same
 * timer, so the caller receives it already running.
 */
private fun countDown(textView: TextView, millisTime: Long) =
    object : CountDownTimer(millisTime, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // The output of toStringTimeLeft is reshaped: " : " becomes ":" and a line break
            // follows "Faltan". For example, an input of "Faltan 01h : 02m : 03s" would show as
            // "Faltan" with "01h:02m:03s" on the next line.
            textView.text =
                millisUntilFinished.toStringTimeLeft()
                    .replace(" : ", ":")
                    .replace("Faltan ", "Faltan\n")
        }

        override fun onFinish() {
            // When the time is up, a fixed text with all fields at zero is shown in place of the
            // last tick.
            textView.text =
                "Faltan\n00h: 00m: 00s"
        }
    }.start()
