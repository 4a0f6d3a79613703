/*
 * Shows saved addresses as rows with a name line, delete and edit actions and, when isSelectable,
 * a radio button registered in one shared RadioButtonGroup. Each bind rewires the row's click
 * handlers and the group's radio handler, and checks the radio of an address marked default after
 * unchecking the group. The selection is read back by mapping the checked radio's tagged holder to
 * its adapter position. updateNotify clears the group and reloads a name-sorted list, while
 * updateData diffs against the current list.
 */
package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.db.entity.AddressEntity
import com.obrarex.shopy.internal.extensions.makeHidden
import com.obrarex.shopy.ui.custom.RadioButtonGroup
import org.koin.core.KoinComponent

/**
 * Shows addresses, optionally selectable through a radio group; delete, edit and radio
 * clicks are reported to [listener].
 */
class AddressesAdapter(
    private val isSelectable: Boolean = true,
    val listener: (clickedId: Int, addressModel: AddressEntity) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Click handlers index this list by adapter position, so it must match the rows the
     * RecyclerView shows.
     */
    var addresses: MutableList<AddressEntity> = mutableListOf()
    private var radios = RadioButtonGroup()

    /**
     * There is one view type, so every row uses item_address.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_address, parent, false)
        return AddressViewHolder(view)
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewholder as AddressViewHolder
        val addressModel = addresses[position]
        holder.fillViews(position)

        holder.tvDireccion.text = addressModel.address1
        // The second line is address2 followed by " ·  name" when a name exists; for example
        // address2 "Floor 3" and name "Home" give "Floor 3 ·  Home".
        var addressName: String? = addressModel.address2

        if (addressModel.name != null) {
            addressName += " ·  ${addressModel.name}"
        }

        holder.tvNombre.text = addressName

    }

    /**
     * Null when no radio is checked or its holder is no longer attached to a row.
     */
    fun getSelected(): AddressEntity? {
        return if (selectedPosition() >= 0) addresses[selectedPosition()] else null
    }

    /**
     * The row of the checked radio, read from the holder that the radio is tagged with, since the
     * group keeps one radio per holder and not per row.
     */
    private fun selectedPosition() =
        (radios.getSelectedRadio()?.tag as? AddressViewHolder)?.adapterPosition ?: RecyclerView.NO_POSITION

    inner class AddressViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val tvDireccion: TextView = view.findViewById(R.id.tv_address)
        val tvNombre: TextView = view.findViewById(R.id.tv_nombre)
        val deleteView: RelativeLayout = view.findViewById(R.id.delete_direction)
        val editView: RelativeLayout = view.findViewById(R.id.edit_direction)

        /**
         * Handlers read adapterPosition at click time instead of the bound position, so they still
         * point at the right row after items move.
         */
        fun fillViews(position: Int): View {

            // For delete and edit the listener gets the clicked view's id as clickedId; the radio
            // handler passes the row index instead.
            deleteView.setOnClickListener {
                val current = adapterPosition
                if (current != RecyclerView.NO_POSITION) listener(it.id, addresses[current])
            }
            editView.setOnClickListener {
                val current = adapterPosition
                if (current != RecyclerView.NO_POSITION) listener(it.id, addresses[current])
            }

            // The click handler is reset on every bind; it reports the row whose radio was tapped.
            radios.rbClick = (object : RbClick {
                override fun onRbClick() {
                    val current = selectedPosition()
                    if (current != RecyclerView.NO_POSITION) listener(current, addresses[current])
                }
            })
            // A default address unchecks the group before checking its own radio, so it ends up as
            // the one checked radio; a null isDefault leaves the radio's recycled state untouched.
            if (addresses[position].isDefault == true) {
                radios.uncheckAll()
                view.findViewById<AppCompatRadioButton>(R.id.rb_address)?.isChecked = true
            } else if (addresses[position].isDefault == false) {
                view.findViewById<AppCompatRadioButton>(R.id.rb_address)?.isChecked = false
            }
            if (isSelectable) {
                // Tagging the radio with its holder is what lets selectedPosition map the checked
                // radio back to a row.
                radios.add(view.findViewById<AppCompatRadioButton>(R.id.rb_address).also { it.tag = this })
            } else {
                view.findViewById<AppCompatRadioButton>(R.id.rb_address)?.makeHidden()
            }

            return view
        }
    }

    fun updateData(newAddresses: List<AddressEntity>) {
        val diffResult: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(DirectionDiffUtils(addresses, newAddresses))
        this.addresses = newAddresses.toMutableList()
        diffResult.dispatchUpdatesTo(this)
    }

    fun updateNotify(newAddresses: List<AddressEntity>) {
        // The group is cleared before every row rebinds and registers its radio again through
        // fillViews.
        radios.clearAll()
        // Sorting goes through toString and is case-sensitive, so a null name sorts as the text
        // "null"; for example "Home", "Work" and a null name order as Home, Work, then the null
        // one.
        this.addresses = newAddresses.sortedBy { it.name.toString() }.toMutableList()
        notifyDataSetChanged()
    }

    class DirectionDiffUtils(
        private val oldAddresses: List<AddressEntity>,
        private val newAddresses: List<AddressEntity>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newAddresses[newItemPosition].id == oldAddresses[oldItemPosition].id
        }

        /**
         * Rows count as changed only when address1, address2 or name differ; isDefault is not
         * compared, so a change to it alone rebinds nothing.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newAddresses[newItemPosition].address1 == oldAddresses[oldItemPosition].address1 &&
                    newAddresses[newItemPosition].name == oldAddresses[oldItemPosition].name &&
                    newAddresses[newItemPosition].address2 == oldAddresses[oldItemPosition].address2
        }

        override fun getOldListSize(): Int {
            return oldAddresses.size
        }

        override fun getNewListSize(): Int {
            return newAddresses.size
        }

    }
}
