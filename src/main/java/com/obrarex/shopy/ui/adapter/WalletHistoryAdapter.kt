/*
 * Shows the store-credit history as rows of title, amount, date and order number. updateNotify
 * replaces the whole list and redraws every row. Each bind resets the amount text and colour, so
 * recycled rows never keep the look of an earlier event.
 */
package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.points.StoreCreditHistoryResponse.StoreCreditEvent

class WalletHistoryAdapter() : RecyclerView.Adapter<WalletHistoryAdapter.WalletHistoryViewHolder>() {

    private var list: List<StoreCreditEvent> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletHistoryViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_wallet_history, parent, false)
        val mPostCallback = WalletHistoryViewHolder(view)
        return mPostCallback
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateNotify(newList:  List<StoreCreditEvent>){
        list = newList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WalletHistoryViewHolder, position: Int) {
        holder.init(list[position])
    }

    inner class WalletHistoryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun init(item: StoreCreditEvent): View {
            view.findViewById<TextView>(R.id.tv_title)?.also {
                // The title starts with a space and keeps a space even when storeName is null, so
                // in that case it begins with two spaces before displayOriginator.
                it.text = " ${item.storeName ?: ""} ${item.displayOriginator}"
            }

            view.findViewById<TextView>(R.id.tv_value)?.also {
                it.text = item.displayAmount
            }

            view.findViewById<TextView>(R.id.tv_date)?.also {
                it.text = item.displayEventDate
            }

            view.findViewById<TextView>(R.id.tv_value).setTextColor(ContextCompat.getColor(view.context , R.color.persian_green))

            // Only an action of exactly "Usado" is shown as a debit: the amount turns reddish pink
            // and gets a "- " prefix, so "10" reads "- 10". Every other action keeps the green set
            // just above.
            if(item.displayAction == "Usado"){
                view.findViewById<TextView>(R.id.tv_value).setTextColor(ContextCompat.getColor(view.context , R.color.reddish_pink))
                view.findViewById<TextView>(R.id.tv_value)?.also {
                    it.text = "- ${view.findViewById<TextView>(R.id.tv_value)?.text}"
                }
            }

            // A missing order number is passed to the string resource as an empty argument.
            view.findViewById<TextView>(R.id.tv_description).text = this.view.context.getString(R.string.id_order_history, item.orderNumber ?: "")

            return view
        }


    }
}
