/*
 * Binds giveaways to giveaway_item rows. An in_progress giveaway gets a participate button and a
 * live countdown to its finish date; it is shown as already joined when the user created it or
 * appears among its participants. Any other status shows the winner and finish date with a
 * disabled button. Two extensions support the binding: circle-cropped Glide image loading and a
 * per-view countdown timer kept in the view's tag.
 */
package com.obrarex.shopy.ui.view.giveaways

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.body.Giveaway
import com.obrarex.shopy.internal.extensions.toStringTimeLeft
import kotlinx.android.synthetic.main.giveaway_item.view.*
import java.util.Date

/**
 * The list is only read by position; userId decides which in_progress rows are shown as already
 * joined.
 */
class GiveawaysAdapter(
    private val giveawayList: List<Giveaway>,
    private val userId: String,
    private val onParticipateClick: (Giveaway) -> Unit
) : RecyclerView.Adapter<GiveawaysAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.giveaway_item, parent, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentGiveaway: Giveaway = giveawayList[position]
        holder.itemView.apply {
            ivProductImage.setRemoteImage(currentGiveaway.productImage, context)
            tvProductName.text = currentGiveaway.productName
            tvProductPrice.text = "${currentGiveaway.currency} ${currentGiveaway.productPrice}"
            // Every status other than "in_progress" goes to the finished branch, which hides the
            // countdown views.
            if(currentGiveaway.status=="in_progress"){
                btnParticipate.isEnabled = true
                winnersView.visibility = View.GONE
                tvFaltan.visibility = View.VISIBLE
                tvFaltan2.visibility = View.VISIBLE
                tvCountdown.visibility = View.VISIBLE
                btnParticipate.text = "Participar"
                btnParticipate.setBackgroundColor(context.getColor(R.color.btn_orange))
                // The click listener is set only in this branch, and the finished branch disables
                // the button.
                btnParticipate.setOnClickListener {
                    onParticipateClick.invoke(currentGiveaway)
                }
                tvFaltan.text = "Faltan"
                tvFaltan2.text = "Faltan"
                if(currentGiveaway.finished.isBlank()){
                    (tvCountdown.tag as? CountDownTimer)?.cancel()
                    tvCountdown.text = "00h : 00m : 00s"
                }else{
                    // Only the date part before "T" is kept and dashes become slashes for the
                    // deprecated Date(String) parser; "2024-05-10T12:00" becomes "2024/05/10". The
                    // current time is subtracted so countDown receives the time remaining.
                    val millis = Date(currentGiveaway.finished.split("T")[0].replace("-","/")).time
                    tvCountdown.countDown(millis - System.currentTimeMillis())
                }
                // A null creator compares as an empty string, so when userId is also empty,
                // because the intent had no extra, the row shows "En proceso".
                if ((currentGiveaway.createdBy?.id ?: "") == userId || currentGiveaway.participaters.any { it.userId == userId }) {
                    btnParticipate.text = "En proceso"
                    btnParticipate.setBackgroundColor(context.getColor(R.color.rw_green))
                    btnParticipate.isEnabled = false
                }
            }else{
                btnParticipate.text = "Terminado"
                btnParticipate.setBackgroundColor(context.getColor(R.color.gray))
                btnParticipate.isEnabled = false
                winnersView.visibility = View.VISIBLE
                // A null winner sets the text to null, which leaves the field empty.
                tvWinner2.text = currentGiveaway.winner?.fullname
                // Shows only the date before "T", for example "2024-05-10".
                tvCountdown2.text = currentGiveaway.finished.split("T")[0]
                tvFaltan.visibility = View.GONE
                tvFaltan2.visibility = View.GONE
                tvCountdown.visibility = View.GONE
                tvCountdown.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return giveawayList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

internal fun ImageView.setRemoteImage(url: String, context: Context) {
    // Glide ties the request to the given context's lifecycle and draws the image cropped to a
    // circle.
    Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(this)
}

internal fun TextView.countDown(millisTime: Long) {
    // Ticks every second; each call cancels the timer previously started on this view, so a
    // recycled row holds at most one timer.
    (tag as? CountDownTimer)?.cancel()
    // When millisTime is zero or negative, such as a past finish date, CountDownTimer calls
    // onFinish at start without ticking.
    tag = object : CountDownTimer(millisTime, 1000){
        override fun onTick(millisUntilFinished: Long) {
            // toStringTimeLeft formats the remaining millis; removing the spaces around each colon
            // gives a compact form.
            this@countDown.text = millisUntilFinished.toStringTimeLeft().replace(" : ",":")
        }

        override fun onFinish() {
            this@countDown.text = "Faltan 00h: 00m: 00s"
        }
    }.start()
}
