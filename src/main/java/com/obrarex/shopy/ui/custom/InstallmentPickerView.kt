/*
 * Lets the user step through a list of installment options with add and remove buttons, showing
 * the current option's displayMonths text and posting the option to countMutableLiveData.
 * setElementList loads the options and a starting index. addItem and removeItem then move position
 * within the list's bounds and refresh both buttons, the label and the LiveData. Loading a list
 * sets the label but posts nothing, so observers hear only about button steps.
 */
package com.obrarex.shopy.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.checkout.CurrentOrdersResponse
import com.google.android.material.button.MaterialButton

class InstallmentPickerView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    View.OnClickListener {

    /**
     * Options in display order, indexed by position.
     */
    private val elements = mutableListOf<CurrentOrdersResponse.Installment>()
    var countMutableLiveData = MutableLiveData<CurrentOrdersResponse.Installment>()

    private var position: Int = 0

    init {
        inflate(context, R.layout.layout_installment_picker, this)

        findViewById<MaterialButton>(R.id.bt_add).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.bt_remove).setOnClickListener(this)

        // Before any list is set, only the add button is enabled.
        findViewById<MaterialButton>(R.id.bt_remove)?.isEnabled = false
        findViewById<MaterialButton>(R.id.bt_add)?.isEnabled = true
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.bt_add -> {
                addItem()
            }
            R.id.bt_remove -> {
                removeItem()
            }
        }
    }

    fun removeItem() {
        if (position > 0) {
            this.position--
        }

        updateRemoveBtn()
        updateAddBtn()

        updateTvQuantity()
    }

    private fun updateRemoveBtn() {
        findViewById<MaterialButton>(R.id.bt_remove)?.isEnabled = position > 0
    }

    private fun updateAddBtn() {
        // Enabled only when a later option exists: with 3 options, position 1 enables it and
        // position 2 disables it, and an empty list gives 0 < -1, so it stays disabled.
        findViewById<MaterialButton>(R.id.bt_add)?.isEnabled = position < elements.size - 1
    }

    fun addItem() {
        if (position < elements.size - 1) {
            this.position++
        }

        updateAddBtn()
        updateRemoveBtn()
        updateTvQuantity()
    }


    private fun updateTvQuantity() {
        // Guards the index lookup, so an empty list neither posts nor changes the label.
        if (elements.isNotEmpty()) {
            countMutableLiveData.postValue(elements[position])
            findViewById<TextView>(R.id.tv_quantity).text = elements[position].displayMonths
        }
    }

    /**
     * position must be a valid index into list, because the label is read from elements[position]
     * right away.
     */
    fun setElementList(list: List<CurrentOrdersResponse.Installment>, position: Int = 0) {
        this.position = position
        this.elements.clear()
        this.elements.addAll(list)
        updateAddBtn()
        updateRemoveBtn()
        findViewById<TextView>(R.id.tv_quantity).text = elements[position].displayMonths
    }
}
