/*
 * Lists shipping methods as rows with a name and a radio button, and reports the tapped method
 * through the listener. The caller sets both the list and the selected method id through
 * updateNotify. Each bind checks the button only when the row's id equals that stored id, and a
 * tap does not change the stored id.
 */
package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.checkout.ShippingMethod

class ShippingMethodsAdapter(private val listener: (ShippingMethod) -> Unit) :
    RecyclerView.Adapter<ShippingMethodsAdapter.ShippingMethodHolder>() {

    private var shippingMethods: List<ShippingMethod> = emptyList()
    private var selectedShippingMethodId = 0

    /**
     * Replaces the whole list and redraws every row. With the default selected of 0, only a method
     * whose id is 0 appears checked.
     */
    fun updateNotify(newList: List<ShippingMethod>, selected: Int = 0){
        this.selectedShippingMethodId = selected
        shippingMethods = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShippingMethodHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_shipping_method, parent, false)
        val mPostCallback = ShippingMethodHolder(view)
        return mPostCallback
    }

    override fun getItemCount(): Int {
        return shippingMethods.size
    }

    override fun onBindViewHolder(holder: ShippingMethodHolder, position: Int) {
        holder.init(shippingMethods[position])
    }

    inner class ShippingMethodHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun init(shippingMethod: ShippingMethod){
            // Name
            view.findViewById<TextView>(R.id.tv_name)?.also {
                it.text = shippingMethod.name
            }

            // Tapping the button and tapping the whole row do the same thing: clear the row's
            // radio group, then pass this method to the listener.
            view.findViewById<AppCompatRadioButton>(R.id.rb_shipping_method)?.also {
                it.setOnClickListener {
                    view.findViewById<RadioGroup>(R.id.rg_shipping_method)?.clearCheck()
                    listener.invoke(shippingMethod)
                }
            }

            view.setOnClickListener{
                view.findViewById<RadioGroup>(R.id.rg_shipping_method)?.clearCheck()
                listener.invoke(shippingMethod)
            }

            // Clearing the group before setting isChecked drops any check left from an earlier
            // bind of this recycled row.
            view.findViewById<RadioGroup>(R.id.rg_shipping_method)?.clearCheck()

            view.findViewById<AppCompatRadioButton>(R.id.rb_shipping_method)?.also {
                it.isChecked = shippingMethod.id == selectedShippingMethodId
            }

        }
    }


}
