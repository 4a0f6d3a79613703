/*
 * Shows a purchase dialog for one product: it picks a price for the chosen purchase type, lets the
 * user set a quantity for the selected variant and sends the result to ProductViewModel. The
 * product and view model come in through the constructor, so a dialog restored by the system
 * without them dismisses itself at once. After the view exists, listeners are wired first, then
 * observers, then mapVariants is asked to build the variant data. The actualVariant observer
 * supplies the unit price and stock limit that the plus and minus buttons use for the quantity and
 * subtotal. setDialogType must be called before the view is created, because the type is read only
 * once.
 */
package com.obrarex.shopy.ui.view.product

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.OptionsSearch
import com.obrarex.shopy.data.network.api.model.response.success.OptionsValues
import com.obrarex.shopy.data.network.api.model.response.success.Product
import com.obrarex.shopy.data.network.api.model.response.success.ShippingRatesValues
import com.obrarex.shopy.data.network.api.model.response.success.ShopMoney
import com.obrarex.shopy.databinding.DialogSinglePurchaseBinding
import com.obrarex.shopy.internal.extensions.dp
import com.obrarex.shopy.internal.extensions.loadImage
import com.obrarex.shopy.internal.extensions.toNumberFormat
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.decorator.GridItemSpaceDecorator
import com.google.gson.Gson

class SinglePurchaseDialog(
    product: Product? = null,
    viewModel: ProductViewModel? = null
) : DialogFragment() {

    // A dialog that the system rebuilds (after a rotation) has no product and closes before reading one.
    private val rebuilt = product == null
    /**
     * Lazy with !!, so reading either property when the argument was null throws; the rebuilt
     * check in onViewCreated stops that before any read.
     */
    private val product by lazy { product!! }
    private val viewModel by lazy { viewModel!! }

    private lateinit var binding: DialogSinglePurchaseBinding

    /**
     * Stock limit of the selected variant. It stays 0 until actualVariant emits, and the plus
     * button compares against it.
     */
    private var maxQuantity = 0

    /**
     * Starts at 1, is clamped by the actualVariant observer and goes back to 1 in onDismiss.
     */
    private var quantity = 1

    /**
     * Unit price of the selected variant; the subtotal is price * quantity, so 12.5 with quantity
     * 3 shows 37.5.
     */
    private var price = 0.0

    /**
     * Read only inside initListeners, so a change after the view exists has no visible effect.
     */
    private var purchaseType = ProductPurchaseDialogType.INDIVIDUAL

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSinglePurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, for the custom
        // theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogFilters)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature only works before any content is added to the window, which has not
        // happened yet at this point.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // return dismiss() closes the dialog and skips all setup that would read the missing
        // product.
        if (rebuilt) return dismiss()
        initListeners()
        initObservers()
        // This call starts the variant list and selected-variant updates that the observers
        // registered above handle.
        viewModel.mapVariants(product.variants.edges)

    }

    /**
     * Gives the first value of the last option named like TITLE, or an empty string when no such
     * option exists. first() throws if that option has no values.
     */
    private fun getVariants(options: List<OptionsSearch>): String {
        var variantName = ""
        options.forEach { option ->
            if (option.name == OptionsValues.TITLE.value) {
                variantName = option.values.first()
            }
        }
        return variantName
    }

    fun initListeners() = binding.apply {

        // The displayed price depends on the type: the individual price comes from the first
        // variant's price. The group and super-group prices come from that variant's metafield
        // JSON, read as ShopMoney, with 0.0 when there is no metafield.
        when (purchaseType) {
            ProductPurchaseDialogType.INDIVIDUAL -> {
                gSinglePurchase.visibility = View.VISIBLE
                gGroupPurchase.visibility = View.GONE
                tvTitle.text = requireContext().getString(R.string.individual_purchase)
                tvItemPrice.text = requireContext().getString(
                    R.string.mount_price,
                    product.variants.edges.first().node.price.amount.toDouble().toNumberFormat()
                )
            }
            ProductPurchaseDialogType.GROUP -> {
                gSinglePurchase.visibility = View.GONE
                gGroupPurchase.visibility = View.VISIBLE
                tvTitle.text = requireContext().getString(R.string.group_purchase)
                val groupPrice = if (product.variants.edges.first().node.metafield != null)
                    Gson().fromJson(
                        product.variants.edges.first().node.metafield.value,
                        ShopMoney::class.java
                    ).amount.toDouble() else 0.0
                tvItemPrice.text = requireContext().getString(
                    R.string.mount_price,
                    groupPrice.toNumberFormat()
                )
            }
            ProductPurchaseDialogType.SUPER_GROUP -> {
                gSinglePurchase.visibility = View.GONE
                gGroupPurchase.visibility = View.VISIBLE
                tvTitle.text = ""
                val groupPrice = if (product.variants.edges.first().node.metafield != null)
                    Gson().fromJson(
                        product.variants.edges.first().node.metafield.value,
                        ShopMoney::class.java
                    ).amount.toDouble() else 0.0
                tvItemPrice.text = requireContext().getString(
                    R.string.mount_price,
                    groupPrice.toNumberFormat()
                )
            }
            else -> Unit
        }

        ivClose.setOnClickListener {
            dismiss()
        }
        // first() throws if the product has no images.
        ivProduct.loadImage(product.images.edges.first().node.src)
        tvName.text = product.title
        tvCount.text = quantity.toString()
        // When the count drops back to 1, the minus button is swapped for the delete icon, so the
        // count cannot go below 1 from here.
        mbRemove.setOnClickListener {
            mbAdd.isEnabled = true
            quantity--
            mbRemove.visibility = if (quantity == 1) View.GONE else View.VISIBLE
            ivDelete.visibility = if (quantity == 1) View.VISIBLE else View.GONE
            tvCount.text = quantity.toString()
            tvSubTotalAmount.text = requireContext().getString(
                R.string.mount_price,
                (price * quantity).toNumberFormat()
            )
        }
        ivDelete.setOnClickListener {
            dismiss()
        }
        // Plus is disabled once the count reaches the stock limit. For example, with maxQuantity
        // 3, going from 2 to 3 disables it. The visibility set for ivDelete just above is replaced
        // by the one set just below.
        mbAdd.setOnClickListener {
            quantity++
            mbAdd.isEnabled = (quantity < maxQuantity)
            mbRemove.visibility = if (quantity > 1) View.VISIBLE else View.GONE
            ivDelete.visibility = if (quantity < 1) View.VISIBLE else View.GONE
            mbRemove.isEnabled = true
            ivDelete.visibility = if (quantity == 1) View.VISIBLE else View.GONE
            tvCount.text = quantity.toString()
            tvSubTotalAmount.text = requireContext().getString(
                R.string.mount_price,
                (price * quantity).toNumberFormat()
            )
        }
        mbAddCart.setOnClickListener {
            // Always passes the INDIVIDUAL shipping rate value, whatever purchaseType is.
            viewModel.addToCart(quantity, ShippingRatesValues.INDIVIDUAL.value)
            dismiss()
        }
        mbPay.setOnClickListener {
            viewModel.goToCheckout()
        }
        rvVariants.addItemDecoration(GridItemSpaceDecorator(8.dp()))
        // The variant section is shown only when getVariants finds no TITLE option. An option
        // TITLE ["Default"] gives "Default", which hides the section.
        clVariants.visibility = if (getVariants(product.options).isEmpty()) View.VISIBLE else View.GONE

        mbCreateGroup.setOnClickListener {
            viewModel.setDirectCheckout(1)
            dismiss()
        }
        tvGuideVariant.setOnClickListener {
            // Shown on the child fragment manager so the size guide stays tied to this dialog.
            SizesDialog().show(childFragmentManager, null)
        }
        hasSizes()
    }


    /**
     * Shows the size guide as soon as any option name matches one of the four size names and stops
     * there. Each option that does not match hides it. If there are no options at all, the
     * layout's default visibility stays.
     */
    private fun hasSizes() {
        product.options.forEach { productOption ->
            when (productOption.name) {
                OptionsValues.SIZE.value -> {
                    binding.tvGuideVariant.visibility = View.VISIBLE
                    return
                }
                OptionsValues.SIZES.value -> {
                    binding.tvGuideVariant.visibility = View.VISIBLE
                    return
                }
                OptionsValues.SIZE_ES.value -> {
                    binding.tvGuideVariant.visibility = View.VISIBLE
                    return
                }
                OptionsValues.SIZES_ES.value -> {
                    binding.tvGuideVariant.visibility = View.VISIBLE
                    return
                }
                else -> {
                    binding.tvGuideVariant.visibility = View.GONE
                }
            }
        }
    }

    private fun initObservers() = viewModel.apply {
        variantsListData.observe(viewLifecycleOwner) {
            // A new adapter is built on every emission instead of updating the old one.
            binding.rvVariants.adapter = BindableAdapter(it.toMutableList())
        }
        // The pair holds the selected variant's data (price, maxQuantity) and its list position,
        // which is used for scrolling.
        actualVariant.observe(viewLifecycleOwner) {
            price = it.first.price
            maxQuantity = it.first.maxQuantity
            // Out of stock: the count becomes 0 and both buttons are disabled. The disabled minus
            // button is shown in place of the delete icon.
            if (maxQuantity == 0) {
                quantity = 0
                binding.mbAdd.isEnabled = false
                binding.mbRemove.isEnabled = false
                binding.mbRemove.visibility = View.VISIBLE
                binding.ivDelete.visibility = View.GONE

            } else if ((quantity) >= maxQuantity) {
                quantity = maxQuantity
                binding.mbRemove.visibility = if (quantity == 1) View.GONE else View.VISIBLE
                binding.ivDelete.visibility = if (quantity == 1) View.VISIBLE else View.GONE
                binding.mbAdd.isEnabled = false
            } else {
                binding.mbAdd.isEnabled = true
            }
            binding.tvCount.text = quantity.toString()
            binding.tvSubTotalAmount.text = requireContext().getString(
                R.string.mount_price,
                (price * quantity).toNumberFormat()
            )
            binding.rvVariants.scrollToPosition(it.second)
        }
        added.observe(viewLifecycleOwner) {
            // The dismiss runs inside the takeIf predicate, so any event not handled yet closes
            // the dialog, whatever its Boolean value.
            it.contentIfNotHandled?.takeIf { fromCart ->
                this@SinglePurchaseDialog.dismiss()
                fromCart
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resets the count so that showing this same instance again starts from 1.
        quantity = 1
    }

    /**
     * Call this before show(); initListeners reads the type only when the view is created.
     */
    fun setDialogType(group: ProductPurchaseDialogType) {
        purchaseType = group
    }
}
