/*
 * Renders a list of Addon items where rows flagged custom get an editable text field and all other
 * rows get an empty layout. Typed text flows back into the shared addons list through a watcher
 * attached once per holder and keyed by the row last bound to it. The list is replaced either
 * wholesale with a full refresh or through a DiffUtil pass keyed on id.
 */
package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.product.Addon
import com.obrarex.shopy.internal.extensions.afterTextChanged

/**
 * View type codes returned by getItemViewType and matched in onCreateViewHolder; any value other
 * than CUSTOM inflates the empty layout.
 */
const val CUSTOM = 1
const val NOT_CUSTOM = 2

class AddonFieldsAdapter :
    RecyclerView.Adapter<AddonFieldsAdapter.AddonViewHolder>() {

    /**
     * Shared with the holders: edits in a field write straight into the value of the addon at the
     * bound position, so readers of this list see user input.
     */
    var addons: List<Addon> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddonViewHolder {
        return if (viewType == CUSTOM) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_addon_field, parent, false)
            AddonViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_empty, parent, false)
            AddonViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return addons.size
    }

    override fun onBindViewHolder(holder: AddonViewHolder, position: Int) {
        // Non-custom rows use the empty layout and are left unbound.
        if (addons[position].custom) {
            holder.init(addons[position], position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (addons[position].custom) CUSTOM else NOT_CUSTOM
    }

    inner class AddonViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Row whose addon receives typed text; NO_POSITION makes the watcher drop edits.
         */
        private var boundPosition = RecyclerView.NO_POSITION

        init {
            // Attached once per holder rather than per bind, so recycling doesn't stack listeners;
            // in a layout without this field findViewById yields null and nothing is attached.
            view.findViewById<EditText>(R.id.et_addon_value)?.afterTextChanged {
                if (boundPosition != RecyclerView.NO_POSITION) {
                    addons[boundPosition].value = it
                }
            }
        }

        fun init(
            addon: Addon,
            position: Int
        ): Unit? {
            // Cleared before setText so that a text callback raised while filling the field isn't
            // written into the addon this holder showed before; the new position is set only
            // afterwards.
            boundPosition = RecyclerView.NO_POSITION
            view.findViewById<EditText>(R.id.et_addon_value)?.hint = addon.name

            // Null when the field is absent, otherwise Unit.
            val result = view.findViewById<EditText>(R.id.et_addon_value)?.setText(addon.value)
            boundPosition = position
            return result
        }
    }

    fun updateNotify(newList: List<Addon>) {
        addons = newList
        notifyDataSetChanged()
    }

    fun updateData(newList: List<Addon>) {
        // The diff is computed against the current list before it is replaced, then dispatched so
        // only changed rows rebind.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(AddonDiffUtils(addons, newList))
        this.addons = newList.toMutableList()
        diffResult.dispatchUpdatesTo(this)
    }

    class AddonDiffUtils(
        private val oldList: List<Addon>, private val newList: List<Addon>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newList[newItemPosition].id == oldList[oldItemPosition].id
        }

        /**
         * Compares only id, so an addon whose value changed but whose id stayed the same counts as
         * unchanged and is not rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newList[newItemPosition].id == oldList[oldItemPosition].id
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }
    }
}
