/*
 * Lists addons with a name, a price and a checkbox, using one row layout for all. A tap on the
 * checkbox copies its checked state into the shared addons list at the bound row and then passes
 * that row's Addon to onAddonChecked. The list is swapped only through updateNotify, which
 * refreshes every row.
 */
package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.product.Addon

class AddonsAdapter(
    private val onAddonChecked: (Addon) -> Unit
) :
    RecyclerView.Adapter<AddonsAdapter.AddonViewHolder>() {

    var addons: List<Addon> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_customize_product, parent, false)
        return AddonViewHolder(view)
    }

    override fun getItemCount(): Int {
        return addons.size
    }

    override fun onBindViewHolder(holder: AddonViewHolder, position: Int) {
        holder.init(addons[position], position)
    }

    inner class AddonViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun init(
            addon: Addon,
            position: Int
        ) {
            view.findViewById<TextView>(R.id.tv_addon_name)?.text =
                addon.name

            // A null isChecked shows as unchecked; only true checks the box.
            view.findViewById<AppCompatCheckBox>(R.id.cb_addon)?.isChecked = addon.isChecked == true

            // Set again on each bind, replacing the previous listener, so it captures the position
            // and addon of the latest bind for this row view.
            view.findViewById<AppCompatCheckBox>(R.id.cb_addon)?.setOnClickListener {
                addons[position].isChecked =
                    view.findViewById<AppCompatCheckBox>(R.id.cb_addon).isChecked

                onAddonChecked(addon)
            }

            view.findViewById<TextView>(R.id.tv_addon_price)?.text =
                addon.displayPrice

        }
    }

    fun updateNotify(newList: List<Addon>) {
        addons = newList
        notifyDataSetChanged()
    }
}
