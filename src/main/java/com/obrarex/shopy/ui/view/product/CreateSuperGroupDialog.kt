/*
 * Shows an untitled, full-width dialog with a product's image, title, creator price, minimum
 * participant count and optional description, and passes the continue and terms taps to the view
 * model. Price, participants and description come from the product's metafield, whose value is
 * JSON parsed into ProductMetafieldValue. The product and view model come in through the
 * constructor and are read lazily. So onViewCreated must check the rebuilt flag and dismiss before
 * initListeners touches either of them.
 */
package com.obrarex.shopy.ui.view.product

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.CartBody
import com.obrarex.shopy.data.network.api.model.response.success.Product
import com.obrarex.shopy.data.network.api.model.response.success.ProductMetafieldValue
import com.obrarex.shopy.data.network.api.model.response.success.ShippingRatesValues
import com.obrarex.shopy.databinding.DialogCreateSuperGroupBinding
import com.obrarex.shopy.internal.extensions.loadImage
import com.obrarex.shopy.internal.extensions.toNumberFormat
import com.google.gson.Gson

class CreateSuperGroupDialog(
    product: Product? = null,
    private val body: CartBody? = null,
    viewModel: ProductViewModel? = null
) : DialogFragment() {

    // A dialog that the system rebuilds (after a rotation) has no product and closes before reading one.
    private val rebuilt = product == null
    /**
     * The null assertion runs only on first access, so reading this while rebuilt is true would
     * throw.
     */
    private val product by lazy { product!! }
    private val viewModel by lazy { viewModel!! }

    private var userName = ""
    private lateinit var binding: DialogCreateSuperGroupBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCreateSuperGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here so that it is in place when onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogFilters)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Width fills the screen and height wraps the content.
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here skips initListeners, which would read the missing product.
        if (rebuilt) return dismiss()
        initListeners(binding)
        initObservers()
    }

    private fun initListeners(binding: DialogCreateSuperGroupBinding) = with(binding) {
        // first() throws if the product has no images.
        ivProduct.loadImage(product.images.edges.first().node.src)
        tvProductName.text = product.title

        // With no metafield the amount is 0.0. For example, an amountForCreator of 150 shows the
        // formatted price, while 0 or less shows the free text.
        val metafieldAmount: Double = product.metafield?.let {
            Gson().fromJson(
                it.value,
                ProductMetafieldValue::class.java
            ).amountForCreator.toDouble()
        } ?: "0.0".toDouble()
        if (metafieldAmount > 0) tvPrice.text =
            requireContext().getString(R.string.mount_price, metafieldAmount.toNumberFormat())
        else tvPrice.text = requireContext().getString(R.string.free)

        // The same JSON is parsed again here, and the count defaults to "0" when there is no
        // metafield.
        val participants =
            product.metafield?.let {
                Gson().fromJson(
                    it.value,
                    ProductMetafieldValue::class.java
                ).groupParticipants.toString()
            } ?: "0"

        val descripcion = product.metafield?.let {
            Gson().fromJson(
                it.value,
                ProductMetafieldValue::class.java
            ).descripcion
        } ?: ""

        tvSubTitle.text = descripcion
        // An empty or missing description hides the subtitle so it takes no space.
        tvSubTitle.visibility = if (descripcion.isNotEmpty()) View.VISIBLE else View.GONE

        tvMinParticipants.text = participants

        mbContinue.setOnClickListener {
            viewModel.setSuperPurchase(ShippingRatesValues.SUPER_GROUP.value)
        }
        tvTyc.setOnClickListener {

            viewModel.goToTyC()
        }
    }

    private fun initObservers() = viewModel

    fun setUserName(name: String) {
        this.userName = name
    }
}
