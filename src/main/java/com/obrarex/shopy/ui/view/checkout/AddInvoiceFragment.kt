/*
 * Collects invoice data for an order and sends it through CheckoutViewModel. Each of the five text
 * fields re-checks all of them on every edit to enable saving. Saving reads the trimmed texts and
 * the chosen document type, shows a progress dialog while the view model call runs, then goes back
 * on success or shows the error message as a toast.
 */
package com.obrarex.shopy.ui.view.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.body.AddInvoiceBody
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.afterTextChanged
import com.obrarex.shopy.internal.extensions.hideKeyboard
import com.obrarex.shopy.ui.view.base.ScopedFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Invoice data (name, id document, e-mail, phone, address) for the order id given in the arguments.
 */
class AddInvoiceFragment : ScopedFragment() {

    private val checkoutViewModel: CheckoutViewModel by viewModel()
    /**
     * Built on first use, which needs a context, so not before the fragment is attached.
     */
    private val dialog by lazy { customProgressBarDialog(requireContext(), "Guardando") }
    private val fields = listOf(R.id.input_name, R.id.input_document_id, R.id.input_email, R.id.input_phone, R.id.input_address)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_invoice, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionbar(view.findViewById<Toolbar>(R.id.toolbar))
        view.findViewById<Spinner>(R.id.spinner_document_type).adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.invoice_document_types)
        )
        val save = view.findViewById<MaterialButton>(R.id.bt_save)
        fields.forEach { id ->
            view.findViewById<EditText>(id).afterTextChanged { save.isEnabled = fields.all { text(it).isNotBlank() } }
        }
        // The order id comes from the fragment arguments under the key orderId, read when the
        // button is pressed.
        save.setOnClickListener { addInvoice(arguments?.getString("orderId").toString()) }
    }

    /**
     * Needs the view to exist, since it looks the field up again on each call.
     */
    private fun text(id: Int) = requireView().findViewById<EditText>(id).text.toString().trim()

    private fun addInvoice(orderNumber: String) = launch {
        val body = AddInvoiceBody(
            AddInvoiceBody.Invoice(
                address = text(R.id.input_address),
                documentId = text(R.id.input_document_id),
                email = text(R.id.input_email),
                name = text(R.id.input_name),
                phoneNumber = text(R.id.input_phone),
                documentType = requireView().findViewById<Spinner>(R.id.spinner_document_type).selectedItem.toString()
            )
        )
        dialog.show()
        val resource = checkoutViewModel.addInvoice(orderNumber, body)
        // The dialog is closed before the result is checked, so it closes on both success and
        // failure.
        dialog.dismiss()
        hideKeyboard()
        if (resource.isSuccessful) {
            findNavController().popBackStack()
        } else {
            // A failure without a message shows nothing and leaves the screen as it is.
            resource.error?.message?.let { Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show() }
        }
    }
}
