/*
 * Shows one event ticket option (date, price, title and place) from the navigation arguments and
 * lets the user pick a quantity and add it to the cart. onViewCreated sets up the toolbar, then
 * the cart badge, then the views. The save button and the cart icon both go through onClick, and
 * signed-out users are sent to the login flow instead. Adding runs in a coroutine that shows a
 * progress dialog around the repository call, then either posts an open-cart event or shows the
 * error in a toast.
 */
package com.obrarex.shopy.ui.view.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.obrarex.shopy.R
import com.obrarex.shopy.data.CartProvider
import com.obrarex.shopy.data.SessionProvider
import com.obrarex.shopy.data.network.api.model.response.success.ShippingRatesValues
import com.obrarex.shopy.data.network.api.model.response.success.CartBody
import com.obrarex.shopy.data.repository.ProductRepository
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.makeHidden
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.extensions.parseDate
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxEvent
import com.obrarex.shopy.ui.custom.QuantityPickerView
import com.obrarex.shopy.ui.view.HomeFlowFragmentDirections
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.obrarex.shopy.ui.view.cart.CartViewModel
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * [Fragment] for event detail.
 */
class GrandstandEventDetailFragment : ScopedFragment(), View.OnClickListener {
	/**
	 * Resolved from the activity's main nav host, not this fragment's own controller; it is null
	 * if there is no activity at first access.
	 */
	private val mainNavController by lazy { activity?.findNavController(R.id.main_nav_host_fragment) }

	private val cartViewModel by viewModel<CartViewModel>()

	private val productRepository: ProductRepository by inject()

	// Arguments with Safe Args.
	private val args by navArgs<GrandstandEventDetailFragmentArgs>()

	/**
	 * Built on first use in addEventToCart; requireContext means the fragment must be attached by
	 * then.
	 */
	private val dialog: AlertDialog by lazy {
		val title = getString(R.string.dialog_added_to_cart)
		requireContext().customProgressBarDialog(title)
	}

	/**
	 * Both clickable views share this listener, wired in initViews; clicks from any other id do
	 * nothing.
	 */
	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.bt_save -> validateSession()
			R.id.iv_open_cart -> showCart()
		}
	}
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_grandstand_event_detail, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		requireView().findViewById<Toolbar>(R.id.toolbar)
			.apply { setupActionbar(this) }

		fillCartQuantity()

		initViews()
	}

	private fun initViews() {
		with(args) {
			// Caps the picker at the variant's forSale stock, so the user cannot request more
			// units than are on sale.
			requireView().findViewById<QuantityPickerView>(R.id.picker_quantity)?.maxQuantity = variant.forSale

			// Keeps the save button disabled while the picked count is 0; for example, a count of
			// 2 enables it.
			observeQuantity()

			requireView().findViewById<MaterialButton>(R.id.bt_save)?.setOnClickListener(this@GrandstandEventDetailFragment)

			requireView().findViewById<ImageView>(R.id.iv_open_cart)?.setOnClickListener(this@GrandstandEventDetailFragment)

			// Reformats the raw date with the pattern "E dd 'de' MMMM, h:mm a" and upper-cases its
			// first letter.
			requireView().findViewById<TextView>(R.id.tv_date)?.text = date.parseDate(patternOut = "E dd 'de' MMMM, h:mm a").capitalize()

			requireView().findViewById<TextView>(R.id.tv_price)?.text = variant.displayPrice

			requireView().findViewById<TextView>(R.id.tv_title)?.text = title

			variant.images

			// The place is the value of the first option type; with no option types it is null and
			// the label shows blank.
			val place = variant.optionTypes?.firstOrNull()?.optionValue

			requireView().findViewById<TextView>(R.id.tv_place)?.text = place
		}
	}

	private fun observeQuantity() = requireView().findViewById<QuantityPickerView>(R.id.picker_quantity)
		?.countMutableLiveData?.observe(this) { count ->
			requireView().findViewById<MaterialButton>(R.id.bt_save)?.isEnabled = count > 0
		}

	/**
	 * Reads the session fresh from a new SessionProvider on each call, so a login done elsewhere
	 * is seen on the next click.
	 */
	private fun isLoggedIn() = SessionProvider().user != null

	private fun validateSession() {
		if (isLoggedIn()) {
			addEventToCart()
		} else {
			navigateToLogin()
		}
	}

	// The chosen zone goes to the cart like a product variant; on success the cart opens.
	private fun addEventToCart() = launch {
		dialog.show()
		// If the picker is not found, the count falls back to 0 and is still sent.
		val count = requireView().findViewById<QuantityPickerView>(R.id.picker_quantity)?.count ?: 0
		// Sends the variant id as a string with the picked count, using the INDIVIDUAL shipping
		// rate value.
		val resource = productRepository.addCart(CartBody(args.variant.id.toString(), count), ShippingRatesValues.INDIVIDUAL.value)
		// Dismissed before branching, so neither the success path nor the error path leaves the
		// dialog showing.
		dialog.dismiss()
		// An error without a message shows nothing, and the user stays on this screen.
		if (resource.isSuccessful) showCart()
		else resource.error?.message?.let { Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show() }
	}

	private fun showCart() {
		// Repeats the session check because the cart icon reaches this method directly, without
		// going through validateSession.
		if (!isLoggedIn()) {
			navigateToLogin()
			return
		}

		// The cart is opened by whatever subscribes to OpenCartEvent on RxBus, not by this
		// fragment.
		RxBus.post(RxEvent.OpenCartEvent())
	}

	private fun fillCartQuantity() {
		// Signed-out users never get this observer, so the badge keeps whatever state the layout
		// gives it.
		if (!isLoggedIn()) return

		CartProvider().checkoutMutableData.observe(this) { orders ->
			orders?.lineItems?.let { lineItems ->
				if (lineItems.isNotEmpty()) {
					requireView().findViewById<FrameLayout>(R.id.layout_cart_quantity)?.makeVisible()
					// The badge shows total units, not line items: two lines with quantities 2 and
					// 3 show "5". A null lineItems list leaves the badge unchanged.
					requireView().findViewById<TextView>(R.id.tv_cart_quantity)?.text = lineItems.map { it.quantity }.sum().toString()
				} else {
					requireView().findViewById<FrameLayout>(R.id.layout_cart_quantity)?.makeHidden()
				}
			}
		}
	}

	private fun navigateToLogin() {
		// Uses the activity-level controller with an action defined from homeFlowFragment; when
		// there is no activity, nothing happens.
		mainNavController?.navigateSafe(
			HomeFlowFragmentDirections.actionHomeFlowFragmentToAuthenticationNavigation(),
			R.id.homeFlowFragment
		)
	}
}
