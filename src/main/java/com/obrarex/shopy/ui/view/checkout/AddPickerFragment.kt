/*
 * Lets the user choose who will pick up an order, either themselves or someone else, and saves
 * that choice for the order id passed in the navigation arguments. Tapping a row clicks its radio
 * button, and the checked-change listeners swap the visible form, update isYoMismoChecked and
 * re-validate. Text changes also re-validate, enabling the save button only when the active form's
 * required fields are filled. Saving builds a PickerBody from the active form, sends it through
 * CheckoutViewModel in a coroutine, then pops back on success or shows a toast on failure.
 */
package com.obrarex.shopy.ui.view.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.obrarex.shopy.R
import com.obrarex.shopy.data.SessionProvider
import com.obrarex.shopy.data.network.api.model.body.PickerBody
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.afterTextChanged
import com.obrarex.shopy.internal.extensions.hideKeyboard
import com.obrarex.shopy.internal.extensions.makeHidden
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.ui.custom.RadioButtonGroup
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPickerFragment : ScopedFragment(), View.OnClickListener {

    private val checkoutViewModel: CheckoutViewModel by viewModel()
    private val args: AddPickerFragmentArgs by navArgs()
    /**
     * Lazy, so requireContext is only called when the dialog is first shown, after the fragment is
     * attached.
     */
    private val dialog by lazy { customProgressBarDialog(requireContext(), "Guardando") }
    private val navController by lazy { findNavController() }
    /**
     * Starts true, so validation and body building assume the self option until rb_yo_mismo's
     * listener reports a change.
     */
    private var isYoMismoChecked = true
    private lateinit var radios: RadioButtonGroup

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setupActionbar(toolbar)
        val rbYo = requireView().findViewById<RadioButton>(R.id.rb_yo_mismo)
        val rbAlguien = requireView().findViewById<RadioButton>(R.id.rb_alguien_mas)

        // The spread passes the two buttons to RadioButtonGroup as separate varargs.
        radios = RadioButtonGroup(*arrayOf(rbYo, rbAlguien))

        val layoutSelectAlguienMas = requireView().findViewById<LinearLayout>(R.id.layout_select_alguien_mas)
        layoutSelectAlguienMas.setOnClickListener(this)
        val layoutSelectYoMismo = requireView().findViewById<LinearLayout>(R.id.layout_select_yo_mismo)
        layoutSelectYoMismo.setOnClickListener(this)
        val buttonSave = requireView().findViewById<MaterialButton>(R.id.bt_save)
        buttonSave.setOnClickListener(this)

        listenTextChanges()

    }

    /**
     * The rows forward to performClick, so tapping anywhere on a row fires the same checked-change
     * listeners as tapping the radio itself.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_select_yo_mismo -> {
                requireView().findViewById<RadioButton>(R.id.rb_yo_mismo).performClick()
            }
            R.id.layout_select_alguien_mas -> {
                requireView().findViewById<RadioButton>(R.id.rb_alguien_mas).performClick()
            }

            R.id.bt_save -> {
                addPicker(args.orderId, getPickerBody())
            }
        }
    }

    private fun listenTextChanges() {

        requireView().findViewById<EditText>(R.id.input_name).afterTextChanged {
            enableSaveButton()
        }

        requireView().findViewById<EditText>(R.id.input_cedula).afterTextChanged {
            enableSaveButton()
        }

        requireView().findViewById<EditText>(R.id.input_my_cedula).afterTextChanged {
            enableSaveButton()
        }

        requireView().findViewById<EditText>(R.id.input_phone).afterTextChanged {
            enableSaveButton()
        }

        // Only this listener writes isYoMismoChecked, so picking the other option changes the flag
        // only when this button becomes unchecked.
        requireView().findViewById<RadioButton>(R.id.rb_yo_mismo)?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                showYoMismoViews()
            }
            isYoMismoChecked = isChecked
            enableSaveButton()
        }

        // Only swaps the layouts; validation and the flag come from rb_yo_mismo's listener.
        requireView().findViewById<RadioButton>(R.id.rb_alguien_mas)?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                showAlguienMasViews()
            }
        }
    }

    /**
     * Only the active form counts: with the flag true, a filled input_my_cedula is enough even if
     * the other three are empty; with it false, all three of name, cedula and phone must be
     * non-empty.
     */
    private fun areFieldsValid(): Boolean {
        return if (isYoMismoChecked) {
            requireView().findViewById<EditText>(R.id.input_my_cedula).text.isNotEmpty()
        } else {
            requireView().findViewById<EditText>(R.id.input_name).text.isNotEmpty() &&
                    requireView().findViewById<EditText>(R.id.input_cedula).text.isNotEmpty() &&
                    requireView().findViewById<EditText>(R.id.input_phone).text.isNotEmpty()
        }

    }

    private fun enableSaveButton() {
        requireView().findViewById<MaterialButton>(R.id.bt_save).isEnabled = areFieldsValid()
    }

    private fun getPickerBody(): PickerBody {

        // The document id comes from whichever cedula input belongs to the active form.
        val documentId = requireView().findViewById<EditText>(
            if (isYoMismoChecked) { R.id.input_my_cedula } else{ R.id.input_cedula  }
        ).text.toString()

        val phoneNumber = if(isYoMismoChecked) {
            // The self option takes the phone and name from the session user; if user is null,
            // Kotlin's nullable toString gives the text "null".
            SessionProvider().user?.phone.toString()
        } else {
            requireView().findViewById<EditText>(R.id.input_phone).text.toString()
        }

        val name = if(isYoMismoChecked) {
            SessionProvider().user?.name.toString()
        } else {
            requireView().findViewById<EditText>(R.id.input_name).text.toString()
        }

        // customer carries the flag, telling the body whether the picker is the customer
        // themselves.
        val picker = PickerBody.Picker(
            customer = isYoMismoChecked,
            documentId = documentId,
            name = name,
            phoneNumber = phoneNumber
        )
        return PickerBody(picker)
    }

    /**
     * Runs in the fragment's coroutine scope, so the progress dialog stays up until the view model
     * returns its result.
     */
    private fun addPicker(orderNumber: String,
                          pickerBody: PickerBody
    ) = launch {

        dialog?.show()
        val resource = checkoutViewModel.addPicker(orderNumber, pickerBody)
        // The dialog is dismissed and the keyboard hidden before branching, so both outcomes leave
        // the screen in the same state.
        dialog?.dismiss()
        hideKeyboard()

        if (resource.isSuccessful) {
            navController?.popBackStack()
        } else {
            // An error without a message shows no toast, so the user stays on the form with no
            // feedback.
            resource.error?.message?.let {
                val toast = Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT)
                toast.show()
            }
        }

    }

    private fun showYoMismoViews() {
        requireView().findViewById<LinearLayout>(R.id.layout_picker_yo_mismo).makeVisible()
        requireView().findViewById<LinearLayout>(R.id.layout_picker_alguien_mas).makeHidden()
    }

    private fun showAlguienMasViews() {
        requireView().findViewById<LinearLayout>(R.id.layout_picker_yo_mismo).makeHidden()
        requireView().findViewById<LinearLayout>(R.id.layout_picker_alguien_mas).makeVisible()
    }

    /**
     * Rebuilds the RadioButtonGroup around the current view's buttons each time the fragment
     * resumes, replacing the one made in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        val rbYo = requireView().findViewById<RadioButton>(R.id.rb_yo_mismo)
        val rbAlguien = requireView().findViewById<RadioButton>(R.id.rb_alguien_mas)

        radios = RadioButtonGroup(*arrayOf(rbYo, rbAlguien))
    }
}
