/*
 * Keeps a single RadioButton checked across buttons that may sit in different parents, by
 * registering itself as each button's click listener. A click unchecks every registered button,
 * checks the clicked one, then notifies rbClick.
 */
package com.obrarex.shopy.ui.custom

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.obrarex.shopy.ui.adapter.RbClick

class RadioButtonGroup : View.OnClickListener {
    var rbClick: RbClick? = null

    /**
     * Kept in insertion order, which getSelectedRadioPosition reports; adding a button twice keeps
     * one entry.
     */
    private val radios = mutableSetOf<RadioButton>()

    constructor()

    constructor(vararg radiosIDs: RadioButton) : this() {
        for (radiosID in radiosIDs) {
            radiosID.setOnClickListener(this)

            radios.add(radiosID)
        }
    }

    override fun onClick(v: View) {
        unselectAllRadios()

        selectRadioButton(v as RadioButton)

        rbClick?.onRbClick()

    }



    private fun unselectAllRadios() {
        // The class check is exact, so a parent that subclasses RadioGroup falls to the direct
        // uncheck.
        for (view in radios) {
            // Buttons inside a RadioGroup are cleared through their group
            if (view.parent.javaClass == RadioGroup::class.java) {
                (view.parent as RadioGroup).clearCheck()
            } else {
                view.isChecked = false
            }
        }
    }

    private fun selectRadioButton(radioButton: RadioButton) {
        radioButton.isChecked = true
    }

    fun add(rb: RadioButton) {
        rb.setOnClickListener(this)
        radios.add(rb)
    }

    fun getSelectedRadio() = radios.firstOrNull { it.isChecked }

    /**
     * Returns -1 when nothing is checked.
     */
    fun getSelectedRadioPosition() = radios.indexOf(getSelectedRadio())

    fun clearAll() {
        radios.clear()
    }

    fun uncheckAll() {
        radios.forEach {
            it.isChecked = false
        }
    }

    fun checkFirst(): RadioButton? {
        // performClick returns true once a listener ran, so only the first button is clicked,
        // which selects it and notifies rbClick; the result is null when the set is empty.
        return radios.firstOrNull { it.performClick() }
    }

    fun hasSelected(): Boolean {
        return radios.any { it.isChecked }
    }
}
