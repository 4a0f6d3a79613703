/*
 * Shows a form for a card holder name, card number, expiration date and CVV, and enables its save
 * button only while every field passes validation. Each text change runs enableSaveButton, which
 * asks fieldsAreValid, and that check can also pop the American Express refusal dialog. Pressing
 * save shows a progress dialog and calls addCard on the view model, whose urlAddCard and error
 * streams are observed here. Either stream dismisses the progress dialog, then passes its content
 * to openCardPage or to an alert when getContentIfNotHandled returns a value.
 */
package com.obrarex.shopy.ui.view.cards

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.obrarex.shopy.R
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.afterTextChanged
import com.obrarex.shopy.internal.extensions.afterTextChangedCardNumber
import com.obrarex.shopy.internal.extensions.isCardAmericanExpress
import com.obrarex.shopy.internal.extensions.tintAlertDialog
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.google.android.material.button.MaterialButton

import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AddCardFragment : ScopedFragment(), View.OnClickListener {

    private val cardsViewModel: CardsViewModel by lazy { getViewModel<CardsViewModel>() }
    private val navController: NavController by lazy { findNavController() }
    /**
     * Kept across validation passes so the American Express refusal is built once and then
     * reshown, instead of a new dialog being stacked on every keystroke.
     */
    private var alert: AlertDialog? = null

    /**
     * Shared by onClick, which shows it, and both observers, which dismiss it.
     */
    private val dialog by lazy { requireContext().customProgressBarDialog("Guardando tarjeta") }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val expiration = requireView().findViewById<EditText>(R.id.input_card_expiration_date)
        // fieldsAreValid accepts this field only when its text is exactly 5 characters long.
        expiration.addTextChangedListener(CardExpirationDateTextWatcher())

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setupActionbar(toolbar)
        listenTextChanges()

        requireView().findViewById<MaterialButton>(R.id.bt_save).setOnClickListener(this)
        // Bound to viewLifecycleOwner so the observer stops with the view; the dialog is dismissed
        // even when the event content has already been handled.
        cardsViewModel.urlAddCard.observe(viewLifecycleOwner) { event ->
            dialog.dismiss()
            event.getContentIfNotHandled()?.let { openCardPage(it) }
        }
        cardsViewModel.error.observe(viewLifecycleOwner) { event ->
            dialog.dismiss()
            event.getContentIfNotHandled()?.let { requireActivity().alert(it) { positiveButton(android.R.string.ok) {} }.show() }
        }
    }

    /**
     * A change in any of the four fields re-runs the full check, so the button reflects all fields
     * at once.
     */
    private fun listenTextChanges() {
        requireView().findViewById<EditText>(R.id.input_name).afterTextChanged {
            enableSaveButton()
        }

        requireView().findViewById<EditText>(R.id.input_card_number).afterTextChangedCardNumber {
            enableSaveButton()
        }

        requireView().findViewById<EditText>(R.id.input_card_expiration_date).afterTextChanged {
            enableSaveButton()
        }

        requireView().findViewById<EditText>(R.id.input_cvv).afterTextChanged {
            enableSaveButton()
        }
    }

    private fun enableSaveButton() {
        requireView().findViewById<MaterialButton>(R.id.bt_save).isEnabled = fieldsAreValid()
    }

    /**
     * Every check runs even after one fails, so the American Express alert can appear while other
     * fields are still incomplete. Example: a filled name, number 4111 1111 1111 1111 (16
     * characters once spaces are removed), a 5-character expiration and CVV 123 return true.
     */
    private fun fieldsAreValid(): Boolean {
        val savedTag =
                requireView().findViewById<EditText>(R.id.input_card_number).text.toString().replace(
                        " ", ""
                )

        var valid = requireView().findViewById<EditText>(R.id.input_name).text.isNotEmpty()

        // Only a lower bound: a number of 16 or more characters passes this step.
        if (savedTag.length < 16) {
            valid = false
        }

        // American Express cards are not accepted
        if (savedTag.isCardAmericanExpress()) {
            showAlertCardNotAllowed()
            valid = false
        }

        if (requireView().findViewById<EditText>(R.id.input_card_expiration_date).text.length != 5) valid =
                false

        if (requireView().findViewById<EditText>(R.id.input_cvv).text.length != 3) valid = false

        return valid
    }

    private fun showAlertCardNotAllowed() {
        // getButton only returns a button after the dialog is shown, so tinting follows show();
        // later calls reshow the stored dialog if it was dismissed.
        if (alert == null) {
            alert = requireActivity().alert(
                    getString(R.string.alert_do_not_accept_amex)
            ) {
                positiveButton(android.R.string.ok) {

                }
            }.show()
            alert?.getButton(DialogInterface.BUTTON_POSITIVE)?.tintAlertDialog()
        } else if (!alert!!.isShowing) {
            alert?.show()
        }
    }

    /**
     * The card itself is entered on the card page, so saving opens that page in a Custom Tab.
     */
    override fun onClick(v: View?) {
        // addCard receives none of the entered field values.
        dialog.show()
        cardsViewModel.addCard()
    }
}
