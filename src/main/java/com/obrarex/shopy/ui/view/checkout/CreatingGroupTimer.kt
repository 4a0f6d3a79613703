package com.obrarex.shopy.ui.view.checkout

import android.os.CountDownTimer
import com.obrarex.shopy.databinding.FragmentCheckoutBinding
import com.obrarex.shopy.internal.extensions.toCheckoutTimeLeft
import kotlin.jvm.internal.Ref

/**
 *  Class that handles the timer for group creation, that extends android.os.CountDownTimer
 *  @param millisInFuture time in ms until the countdown ends
 *  @param hour is initialized with object reference of string
 *  @param min is initialized with object reference of string
 *  @param seg is initialized with object reference of string
 *  @param binding binding of the checkout fragment
 */
class CreatingGroupTimer(
    millisInFuture: Long,
    private val hour: Ref.ObjectRef<String>,
    private val min: Ref.ObjectRef<String>,
    private val seg: Ref.ObjectRef<String>,
    private val binding: FragmentCheckoutBinding
) : CountDownTimer(millisInFuture, 100) {

    /**
     * On every tick, splits the remaining time into hours, minutes and seconds,
     * stores them in the references and shows them in the UI
     */
    override fun onTick(millisUntilFinished: Long) {
        // The formatted text must hold at least two ':' separators, or the index reads throw. For
        // example "01:05:09" gives hour "01", min "05", seg "09".
        hour.element = millisUntilFinished.toCheckoutTimeLeft().split(":")[0]
        min.element = millisUntilFinished.toCheckoutTimeLeft().split(":")[1]
        seg.element = millisUntilFinished.toCheckoutTimeLeft().split(":")[2]
        // The Ref holders are shared with their creator, so the values written above stay readable
        // after the timer stops.
        binding.tvHour.text = hour.element
        binding.tvMin.text = min.element
        binding.tvSeg.text = seg.element
    }

    /**
     * if finished
     * do nothing
     */
    override fun onFinish() {

    }

}
