/*
 * Shows the shopping cart: it inflates the layout, wires the back, checkout, add-more and swipe
 * listeners, then observes the view model's LiveData to fill the list and subtotal, toggle a
 * shared progress dialog and show error alerts. Checkout starts with viewModel.getCurrentCheckout,
 * and its reply arrives in the checkoutData observer, which navigates to the checkout screen. Two
 * activity-result launchers handle returns from sign-in and from address creation. Navigation bar
 * visibility, home navigation and search are requested through RxBus events. Most observers act
 * only when contentIfNotHandled yields a non-null value.
 */
package com.obrarex.shopy.ui.view.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.FragmentCartBinding
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.extensions.toNumberFormat
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxEvent
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.listener.RecyclerTouchListener
import com.obrarex.shopy.ui.view.addresses.AddAddressActivity
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.obrarex.shopy.ui.view.welcome.AuthActivity
import com.obrarex.shopy.ui.view.welcome.NoDirectionsActions
import com.obrarex.shopy.ui.view.welcome.NoDirectionsDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CartFragment : ScopedFragment(), CoroutineScope, NoDirectionsActions {

    private val viewModel by lazy {
        getViewModel(CartViewModel::class)
    }

    private val navController by lazy { findNavController() }

    private lateinit var binding: FragmentCartBinding
    private var touchListener: RecyclerTouchListener? = null
    private val progress by lazy { requireContext().customProgressBarDialog() }
    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment starts. Any result other than RESULT_OK, including a null result, posts
     * NavigateToHome, so leaving sign-in without success takes the user off the cart.
     */
    private val authResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        it?.let {
            if (it.resultCode != Activity.RESULT_OK) {
                RxBus.post(RxEvent.NavigateToHome())
            }
        } ?: RxBus.post(RxEvent.NavigateToHome())
    }
    /**
     * On RESULT_OK the checkout request is retried. Otherwise NoDirectionsDialog is shown with
     * this fragment as its NoDirectionsActions, so its onAddInfo callback can reopen address
     * creation through this same launcher.
     */
    internal val directionResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        it?.let {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.getCurrentCheckout()
            } else {
                NoDirectionsDialog(this).show(childFragmentManager, null)
            }
        } ?: NoDirectionsDialog(this).show(childFragmentManager, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted here and again in onResume so the bar is requested both when the view is built
        // and whenever the screen comes back to the foreground.
        RxBus.post(RxEvent.ShowNavBar(true))
        initListeners()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        RxBus.post(RxEvent.ShowNavBar(true))
    }

    /**
     * Runs in this fragment's coroutine scope and shows the progress dialog before getMyCart. The
     * function returns the launched Job, so its result is never null.
     */
    private fun getCart() = launch {
        progress.show()
        viewModel.getMyCart()
    }

    private fun  initListeners() = binding.apply {
        ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Only starts the request. Progress dismissal and navigation happen in the checkoutData
        // observer.
        mbCheckout.setOnClickListener {
            viewModel.getCurrentCheckout()
        }
        // Set the touch listener
        touchListener = RecyclerTouchListener(requireActivity(), rvCart)
        // setting swipe background and swipe text icon
        touchListener!!.setSwipeable(
            R.id.cl_itemCart,
            R.id.cl_swipeBtn
        ) { _, _ -> }
        // Attaches the swipe handler configured above for cl_itemCart and cl_swipeBtn. Its button
        // callback is empty.
        touchListener?.let { rvCart.addOnItemTouchListener(it) }
        mbAddMore.setOnClickListener {
            RxBus.post(RxEvent.HomeSearch())
        }
    }

    private fun initObservers() = viewModel.apply {
        // The progress dialog is dismissed on every emission. Navigation happens only for content
        // that has not yet been handled.
        checkoutData.observe(viewLifecycleOwner){
            progress.dismiss()
            val resp = it.contentIfNotHandled
            resp?.let {
                navController?.navigateSafe(
                    CartFragmentDirections.actionCartFragmentToCheckoutFragment(), R.id.cartFragment
                )
            }
        }
        user.observe(viewLifecycleOwner){
            // When user is null, the check short-circuits and AuthActivity opens through
            // authResult. For a signed-in user, getCart() runs for its side effect of loading the
            // cart, and its non-null Job keeps the branch from running.
            if (it == null || getCart() == null) {
                val intent = Intent(requireContext(), AuthActivity::class.java)
                authResult.launch(intent)
            }
        }
        loader.observe(viewLifecycleOwner){
            it.contentIfNotHandled?.let { loader ->
                if (loader) {
                    progress.show()
                } else {
                    progress.dismiss()
                }
            }
        }
        cart.observe(viewLifecycleOwner){
            val response = it.contentIfNotHandled
            response?.let { data ->
                progress.dismiss()
                binding.tvSubTotal.text = requireContext().getString(
                    R.string.mount_price, data.cost.subtotalAmount.amount.toDouble().toNumberFormat()
                )
            }
        }
        cartList.observe(viewLifecycleOwner){
            it.contentIfNotHandled?.let { list ->
                if (list.isEmpty()) {
                    binding.clNoCart.visibility = View.VISIBLE
                    binding.rvCart.visibility = View.GONE
                    binding.tvSubTotal.text = requireContext().getString(
                        R.string.mount_price, "0"
                    )
                    binding.mbCheckout.isEnabled = false
                } else {
                    // A non-empty list hides the empty state, enables checkout and builds a fresh
                    // BindableAdapter from the whole list on each emission.
                    binding.clNoCart.visibility = View.GONE
                    binding.mbCheckout.isEnabled = true
                    binding.rvCart.adapter = BindableAdapter(list)
                }
            }
        }
        goToSearch.observe(viewLifecycleOwner){
            it.contentIfNotHandled?.let {
                RxBus.post(RxEvent.NavigateToHome())
            }
        }
        // The dialog is dismissed before the content check, so even an already handled error
        // clears the progress dialog.
        error.observe(viewLifecycleOwner){
            progress.dismiss()
            val response = it.contentIfNotHandled
            response?.let { error ->
                when {
                    // Matches the address keyword with and without the accent. The negative button
                    // offers address creation, and a successful return retries checkout through
                    // directionResult.
                    error.contains("direccion") || error.contains("dirección") -> {
                        requireActivity().alert(
                            error
                        ){
                            positiveButton(requireContext().getString(R.string.close_action)) { dialog ->
                                dialog.dismiss()
                            }
                            negativeButton(requireContext().getString(R.string.create_action)) { dialog ->
                                val intent = Intent(requireContext(), AddAddressActivity::class.java)
                                directionResult.launch(intent)
                                dialog.dismiss()
                            }
                        }.show()
                    }
                    else -> {
                        // Any other error message gets an alert with a single OK button.
                        requireActivity().alert(
                            error
                        ){
                            positiveButton(android.R.string.ok) { dialog ->
                                dialog.dismiss()
                            }
                        }.show()
                    }
                }


            }

        }
    }

    /**
     * Called back by NoDirectionsDialog. It clears any progress dialog and relaunches address
     * creation, so the dialog can reappear after each unsuccessful return.
     */
    override fun onAddInfo() {
        progress.dismiss()
        val intent = Intent(requireContext(), AddAddressActivity::class.java)
        directionResult.launch(intent)
    }


}
