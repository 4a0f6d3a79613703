/*
 * Lists a product's option types, showing each one named "color" with a ColorPickerView row and
 * every other one with a SizePickerView row. Picking a value in either picker calls
 * onOntionTypeChanged with the row position and the chosen OptionValue. Bound holders are
 * remembered so notifyItemsChangedData can ask every picker to redraw without rebinding.
 */
package com.obrarex.shopy.ui.view.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.product.OptionType
import com.obrarex.shopy.data.network.api.model.response.success.product.OptionValue

class OptionTypeAdapter(
  private val options: List<OptionType>,
  private val onOntionTypeChanged: (Int, OptionValue) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount(): Int = options.size
  /**
   * Records each holder passed to onBindViewHolder, in bind order, for notifyItemsChangedData to
   * walk.
   */
  private val myHolders = mutableListOf<RecyclerView.ViewHolder>()

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    myHolders.add(holder)
    when (holder) {
      is ColorsViewHolder -> holder.setUp(position)
      is TextViewHolder -> holder.setUp(position)
    }
  }

  override fun getItemViewType(position: Int): Int {
    // For example, options named ["color", "size"] give view types 1 and 2; the match is exact, so
    // "Color" gets type 2.
    return when (options[position].name) {
      "color" -> 1
      else -> 2
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    // Any view type other than 1 falls to the size layout, matching the else branch of
    // getItemViewType.
    return when (viewType) {
      1 -> ColorsViewHolder(
        LayoutInflater.from(parent.context).inflate(
          R.layout.item_color_type, parent, false
        )
      )
      else -> TextViewHolder(
        LayoutInflater.from(parent.context).inflate(
          R.layout.item_size_type, parent, false
        )
      )
    }
  }

  fun notifyItemsChangedData() {
    myHolders.forEach {
      when (it) {
        is ColorsViewHolder -> it.notifyChanges()
        is TextViewHolder -> it.notifyChanges()
      }
    }
  }

  inner class ColorsViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    fun setUp(position: Int): View {
      return view.apply {
        val optionType = options[position]
        val colorPicker = this
          .findViewById<ColorPickerView>(R.id.color_picker)
        // The picker reports an index into the array passed here, which maps back to the same
        // optionValues entry.
        colorPicker.addColors(
          optionType.optionValues.toTypedArray()
        ) { index ->
          onOntionTypeChanged(position, optionType.optionValues[index])
        }
      }
    }

    fun notifyChanges() {
      // The ?. skips the refresh when the layout has no color_picker view.
      view.findViewById<ColorPickerView>(R.id.color_picker)?.notifyDatasetChanged()
    }
  }

  inner class TextViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    fun setUp(position: Int): View {
      return view.apply {
        val optionType = options[position]
        val sizePicker = this
          .findViewById<SizePickerView>(R.id.size_picker)
        sizePicker.addSizes(
          optionType.optionValues.toTypedArray()
        ) { index ->
          onOntionTypeChanged(position, optionType.optionValues[index])
        }
      }
    }

    fun notifyChanges() {
      view.findViewById<SizePickerView>(R.id.size_picker)?.notifyDataSetChanged()
    }
  }
}
