/*
 * Shows a horizontal row of color swatches, one per OptionValue, and reports taps by position.
 * Each swatch is tinted with the color parsed from the value's name, and the value's selected flag
 * decides whether the check mark and selected background appear. On a tap the adapter calls the
 * listener and then rebinds every row, so the listener must update the selected flags itself for
 * the check mark to move. addColors must be called before notifyDatasetChanged, because it is the
 * only place the adapter is set.
 */
package com.obrarex.shopy.ui.view.product

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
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
import kotlinx.android.synthetic.main.item_color.view.*
import kotlinx.android.synthetic.main.view_horizontal_color_picker.view.*

class ColorPickerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    // Cleared and refilled by addColors, so the adapter always reads this list, which the view
    // owns.
    private val myColors: MutableList<OptionValue> = ArrayList()
    lateinit var adapter: ColorPickerAdapter

    fun addColors(colors: Array<OptionValue>, listener: (position: Int) -> Unit) {
        myColors.clear()
        myColors.addAll(colors)
        adapter = ColorPickerAdapter(myColors, listener)
        // The safe call skips setup if the row's list view was not found in the inflated layout.
        rv_color_picker?.adapter = adapter
        rv_color_picker?.setHorizontalOverscrollMode()
        adapter.notifyDataSetChanged()
    }

    // Throws UninitializedPropertyAccessException if addColors has not run yet.
    fun notifyDatasetChanged() {
        adapter.notifyDataSetChanged()
    }

    inner class ColorPickerAdapter(
        private val colors: List<OptionValue>, private val onColorSelected: (position: Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
            return ColorViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_color, parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            return colors.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ColorViewHolder).setUp(colors[position], position)
        }

        inner class ColorViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
            fun setUp(color: OptionValue, position: Int): View {
                // Color.parseColor throws IllegalArgumentException unless the name is a color
                // string it accepts, for example "#FF0000".
                view.iv_color.setImageDrawable(getColoredCircle(Color.parseColor(color.name)))
                if (color.selected) {
                    setSelected(view)
                } else {
                    setUnselected(view)
                }
                // The position is captured at bind time; it stays current because each tap rebinds
                // every row.
                view.setOnClickListener { itemSelected(position) }
                return view
            }

            private fun getColoredCircle(color: Int): Drawable? {
                val drawable = ContextCompat.getDrawable(
                    context, R.drawable.image_selected_color
                )
                // MULTIPLY tints the drawable: for example, a white pixel multiplied by red
                // becomes red, while transparent pixels stay transparent.
                drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
                return drawable
            }

            private fun setSelected(view: View) {
                view.iv_selected_background.makeVisible()
                view.iv_check.makeVisible()
            }

            private fun setUnselected(view: View) {
                view.iv_selected_background.makeInvisible()
                view.iv_check.makeInvisible()
            }

            private fun itemSelected(position: Int) {
                onColorSelected(position)
                // Rebinds all rows so each one reads the selected flags again after the listener
                // has changed them.
                notifyDataSetChanged()
            }
        }
    }

    init {
        // Inflates with this view as the root, so the swatch list is a child of this view and
        // addColors can find it.
        inflate(context, R.layout.view_horizontal_color_picker, this)
    }
}
