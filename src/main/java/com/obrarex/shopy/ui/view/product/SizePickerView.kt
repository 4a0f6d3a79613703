/*
 * A FrameLayout that inflates a horizontal size-picker layout and shows one cell per OptionValue
 * in its RecyclerView. addSizes must run before notifyDataSetChanged, because that method reads
 * the lateinit adapter. The adapter keeps the caller's array itself, not a copy, so changes the
 * caller makes to its OptionValue objects show after a rebind. Tapping a cell passes the bound
 * position to the caller's listener, then rebinds every cell so the selected flags are redrawn.
 */
package com.obrarex.shopy.ui.view.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.product.OptionValue
import com.obrarex.shopy.internal.extensions.makeInvisible
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.internal.extensions.setHorizontalOverscrollMode
import kotlinx.android.synthetic.main.item_size.view.*

class SizePickerView(
    context: Context,
    attrs : AttributeSet?
) : FrameLayout(context, attrs){

    init {
        inflate(context, R.layout.view_horizontal_size_picker, this)
    }

    // Set only by addSizes. Calling notifyDataSetChanged before that throws
    // UninitializedPropertyAccessException.
    private lateinit var adapter: SizePickerAdapter

    // Each call builds a new adapter that replaces the previous one. If the layout has no
    // rv_size_picker, both lookups return null and nothing is attached.
    fun addSizes(sizes: Array<OptionValue>, listener: (position: Int,) -> Unit){
        adapter = SizePickerAdapter(sizes) {position -> listener(position) }
        findViewById<RecyclerView>(R.id.rv_size_picker)?.apply {
            setHorizontalOverscrollMode()
        }
        findViewById<RecyclerView>(R.id.rv_size_picker)?.adapter = adapter
    }
    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }
    inner class SizePickerAdapter(
        private val sizes: Array<OptionValue>,
        private val listener: (position: Int) -> Unit
    ): RecyclerView.Adapter<SizePickerAdapter.SizeViewHolder>(){

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_size, parent, false)
            return SizeViewHolder(view)
        }

        override fun getItemCount() = sizes.size

        override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
            holder.setUp(sizes[position], position)
        }

        inner class SizeViewHolder(
            private val view: View
        ) : RecyclerView.ViewHolder(view) {
            /**
             * The selected flag drives both the check mark and the text colour. A selected cell
             * gets white text and a visible mark; an unselected one gets charcoal grey text and a
             * hidden mark.
             */
            fun setUp(optionValue: OptionValue, position: Int) = view.apply {
                tv_size.text = optionValue.presentation
                if(optionValue.selected)
                    setSelected()
                else
                    setUnselected()
                setAvailability(optionValue.selected)

                // The listener captures the position given at bind time, which is why itemSelected
                // rebinds all cells after each tap.
                setOnClickListener {
                    itemSelected(position)
                }
            }
            private fun setAvailability(available: Boolean){
                view.tv_size.setTextColor(
                    if(available)
                        ContextCompat.getColor(view.context, R.color.white)
                    else
                        ContextCompat.getColor(view.context, R.color.charcoalGrey)
                )
            }
            private fun setSelected() {
                view.tv_size.setTextColor(ContextCompat.getColor(view.context, R.color.white))
                view.iv_size_selected.makeVisible()
            }

            private fun setUnselected() {
                view.tv_size.setTextColor(ContextCompat.getColor(view.context, R.color.charcoalGrey))
                view.iv_size_selected.makeInvisible()
            }

            /**
             * The caller's listener runs first, so any change it makes to the data is in place
             * when this adapter rebinds all its cells.
             */
            private fun itemSelected(position: Int) {
                listener(position)
                notifyDataSetChanged()
            }
        }
    }
}
