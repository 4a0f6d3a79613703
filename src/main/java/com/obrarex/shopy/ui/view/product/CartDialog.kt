/*
 * Shows the cart in a full-width, untitled dialog: a list of cart rows, a subtotal and a checkout
 * button, with buttons that close it, go back to search or go to checkout. The host may call the
 * three setters before the view is built; initListeners copies those values onto the screen once,
 * and from then on the view model's cart and cartList LiveData overwrite them whenever they emit.
 * Errors from the view model appear as an alert with an OK button.
 */
package com.obrarex.shopy.ui.view.product

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.DialogCartBinding
import com.obrarex.shopy.internal.extensions.toNumberFormat
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxEvent
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableItemViewType
import com.obrarex.shopy.ui.listener.RecyclerTouchListener
import org.jetbrains.anko.alert

class CartDialog(
    viewModel: ProductViewModel? = null
) : DialogFragment() {

    // A dialog that the system rebuilds (after a rotation) takes the view model of the product screen that shows it.
    private val viewModel by lazy { viewModel ?: (requireParentFragment() as ProductDetailFragment).viewModel }

    /**
     * Assigned in onCreateView, so it is ready before onViewCreated calls initListeners and
     * initObservers.
     */
    private lateinit var binding: DialogCartBinding
    /**
     * These three fields are read only in initListeners, so setter calls made after the view
     * exists do not change the screen.
     */
    private var checkoutEnable: Boolean = false
    private var touchListener: RecyclerTouchListener? = null
    private var subTotal = ""
    private var cartItems = mutableListOf<BindableItemViewType>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, before onCreateDialog builds the dialog, so the style applies to it.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogFilters)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is added, which the fragment does
        // later.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Full width, with height following the content.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initObservers()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initListeners() = binding.apply {
        ivClose.setOnClickListener {
            dismiss()
        }
        mbAddMore.setOnClickListener {
            dismiss()
            // The dialog closes first; any subscriber to this bus event then reacts to it.
            RxBus.post(RxEvent.HomeSearch())
        }
        mbCheckout.setOnClickListener {
            dismiss()
            viewModel.goToCheckout()

        }
        // Registers swipeable rows: the first id is the row's foreground layout and the second is
        // its button area.
        touchListener = RecyclerTouchListener(requireActivity(), binding.rvCart).apply {
            setSwipeable(R.id.cl_itemCart, R.id.cl_swipeBtn) { viewID, position -> }
        }.also { listener ->
            binding.rvCart.addOnItemTouchListener(listener)
        }
        // Shows the items passed to setCartItems until cartList first emits and swaps in a new
        // adapter.
        rvCart.adapter = BindableAdapter(cartItems)
        binding.tvSubTotal.text = subTotal
        binding.mbCheckout.isEnabled = checkoutEnable
    }

    fun initObservers() = viewModel.apply {
        error.observe(viewLifecycleOwner) {
            // Only content not yet handled opens an alert, so an error already consumed does not
            // show again.
            it.contentIfNotHandled?.let { error ->
                requireActivity().alert(error) {
                    positiveButton(android.R.string.ok) { dialog -> dialog.dismiss() }
                }.show()
            }
        }
        cart.observe(viewLifecycleOwner) { cart ->
            cart ?: return@observe
            binding.tvSubTotal.text = requireContext().getString(
                R.string.mount_price, cart.cost.subtotalAmount.amount.toDouble().toNumberFormat()
            )
        }
        cartList.observe(viewLifecycleOwner) { cartList ->
            if (cartList.isEmpty()) {
                binding.clNoCart.visibility = View.VISIBLE
                binding.rvCart.visibility = View.GONE
                binding.rvCart.adapter = BindableAdapter(mutableListOf())
                binding.tvSubTotal.text = requireContext().getString(
                    R.string.mount_price, "0"
                )
                binding.mbCheckout.isEnabled = false
            } else {
                binding.clNoCart.visibility = View.GONE
                binding.rvCart.visibility = View.VISIBLE
                binding.mbCheckout.isEnabled = true
                // Each emission builds a new adapter over a copy of the list.
                binding.rvCart.adapter = BindableAdapter(cartList.toMutableList())
            }
        }

    }

    fun setSubTotal(subTotal: String) {
        this.subTotal = subTotal
    }

    fun setCheckBtnEnabled(isEnable: Boolean) {
        this.checkoutEnable = isEnable
    }

    fun setCartItems(items: MutableList<BindableItemViewType>) {
        this.cartItems = items
    }

}
