/*
 * Provides view helpers for the giveaway screens: a countdown that rewrites a TextView each
 * second, and a Glide loader that draws a remote image into an ImageView cropped to a circle.
 */
@file:JvmName("WaitingWoParticipatingBottomSheetKt")

package com.obrarex.shopy.ui.view.giveaways

import android.content.Context
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obrarex.shopy.internal.extensions.toStringTimeLeft

private fun TextView.countDown(millisTime: Long) {
    // Ticks every 1000 ms. Each tick reformats toStringTimeLeft, tightening " : " to ":" and
    // moving the text after "Faltan " onto a new line.
    object : CountDownTimer(millisTime, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            text = millisUntilFinished
                .toStringTimeLeft()
                .replace(" : ", ":")
                .replace("Faltan ", "Faltan\n")
        }

        override fun onFinish() {
            text = "Faltan\n00h: 00m: 00s"
        }
    }.start()
}

internal fun ImageView.setRemoteImage(url: String, context: Context) {
    Glide.with(context)
        .load(url)
        .apply(RequestOptions.circleCropTransform())
        .into(this)
}
