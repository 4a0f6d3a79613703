/*
 * Lets the user pick a quantity with add and remove buttons, showing it in a label and posting
 * changes to countMutableLiveData. Setting count enables the add button only below maxQuantity.
 * Setting maxQuantity to zero or less swaps the picker for a no-stock message. Clicks and
 * updateQuantity route through updateTvQuantity, which refreshes the remove button, the LiveData
 * and the label together.
 */
package com.obrarex.shopy.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.obrarex.shopy.R
import com.obrarex.shopy.internal.extensions.makeInvisible
import com.obrarex.shopy.internal.extensions.makeVisible
import com.google.android.material.button.MaterialButton

class QuantityPickerView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    View.OnClickListener {

    /**
     * Example: with maxQuantity 3, moving count from 2 to 3 disables add, and going back to 2
     * re-enables it.
     */
    var count: Int = 0
        set(value) {
            field = value
            findViewById<MaterialButton>(R.id.bt_add)?.isEnabled = value < maxQuantity
        }
    var countMutableLiveData = MutableLiveData<Int>(0)
    var maxQuantity = 1000
        set(value) {
            field = value
            if (value <= 0) {
                showNoStock()
            } else {
                hideNoStock()
            }
            // Re-checks add against the current count, so lowering the maximum to or below count
            // disables add at once.
            findViewById<MaterialButton>(R.id.bt_add)?.isEnabled = count < value
        }

    init {
        inflate(context, R.layout.view_quantity_picker, this)

        findViewById<MaterialButton>(R.id.bt_add).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.bt_remove).setOnClickListener(this)

        // count starts at 0, so remove starts disabled.
        updateButtonRemove()
        findViewById<MaterialButton>(R.id.bt_add)?.isEnabled = true
    }

    private fun showNoStock() {
        findViewById<LinearLayout>(R.id.layout_pick)?.makeInvisible()
        findViewById<TextView>(R.id.tv_no_stock)?.makeVisible()

    }

    private fun hideNoStock() {
        findViewById<LinearLayout>(R.id.layout_pick)?.makeVisible()
        findViewById<TextView>(R.id.tv_no_stock)?.makeInvisible()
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
        // At 0 nothing changes and nothing is posted.
        if (count > 0) {
            this.count--
            updateTvQuantity()
        }
        updateButtonRemove()
    }

    private fun updateButtonRemove(): MaterialButton? {
        val bt = findViewById<MaterialButton>(R.id.bt_remove)
        bt.isEnabled = count != 0
        return bt
    }


    /**
     * A later count change re-enables add through count's setter when below the maximum, and
     * re-enables remove through updateButtonRemove when non-zero.
     */
    fun disableButtons() {
        findViewById<MaterialButton>(R.id.bt_add)?.isEnabled = false
        findViewById<MaterialButton>(R.id.bt_remove)?.isEnabled = false
    }

    fun addItem() {
        this.count++
        updateTvQuantity()
        updateButtonRemove()
    }

    private fun updateTvQuantity() {
        updateButtonRemove()
        // postValue delivers on the main thread later, so observers of several quick posts may see
        // only the last value.
        countMutableLiveData.postValue(count)

        findViewById<TextView>(R.id.tv_quantity).text = count.toString()
    }

    fun updateQuantity(quantity: Int) {
        this.count = quantity
        updateTvQuantity()
    }


}
