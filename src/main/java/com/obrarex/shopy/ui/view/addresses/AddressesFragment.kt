/*
 * Shows the user's saved addresses in a swipeable list and drives fetching, editing and deletion
 * through AddressesViewModel. onViewCreated wires the click and swipe listeners, subscribes to the
 * view model's events and then starts the first fetch. Each observer takes its payload through
 * getContentIfNotHandled, so an event already consumed is not acted on again. Results hide the
 * inline loader and the deletion dialog, then switch between the address list and the empty-state
 * layout. Fetching and removal run as coroutines launched in the fragment's scope.
 */
package com.obrarex.shopy.ui.view.addresses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.obrarex.shopy.R
import com.obrarex.shopy.app.Event
import com.obrarex.shopy.databinding.DirectionsFragmentBinding
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.listener.RecyclerTouchListener
import com.obrarex.shopy.ui.view.base.ScopedFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressesFragment : ScopedFragment() {
    private lateinit var binding: DirectionsFragmentBinding
    private val navController by lazy { findNavController() }
    private val viewModel: AddressesViewModel by viewModel()
    /**
     * Kept in a field so onResume can attach the same listener to the recycler view again.
     */
    private var touchListener: RecyclerTouchListener? = null
    /**
     * Shown only while an address is being removed; it is dismissed by the next error or
     * address-list event. Created lazily on first use, which needs the fragment to be attached
     * because of requireContext.
     */
    private val dialog: AlertDialog by lazy { requireContext().customProgressBarDialog("Eliminando...") }
    /**
     * Separate progress dialog driven only by the view model's loader event.
     */
    private val progress: AlertDialog by lazy { requireContext().customProgressBarDialog() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DirectionsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initObserve()
        getAddresses()
    }

    private fun initListeners() = binding.apply {
        ivBack.setOnClickListener{
            navController?.navigateUp()
        }
        // Swipe reveals the item's action buttons; swipe callbacks themselves are ignored
        touchListener = RecyclerTouchListener(requireActivity(), rvDirections).apply {
            setSwipeable(R.id.ll_itemDirections, R.id.ll_swipeBtn) { _, _ -> }
        }
        touchListener?.let{
            rvDirections.addOnItemTouchListener(it)
        }
        mbAddDirection.setOnClickListener {
            navigateToAddDirection()
        }
        btAddDirectionFromList.setOnClickListener {
            navigateToAddDirection()
        }
    }

    private fun initObserve() = viewModel.apply {
        // Hides the deletion dialog and loader before checking the event, so they close even when
        // the message was already handled; the alert itself appears once per event.
        error.observe(viewLifecycleOwner) { event: Event<String> ->
            dialog?.dismiss()
            binding.pbLoader.visibility = View.GONE
            event.getContentIfNotHandled()?.let { message ->
                requireActivity().alert(message){
                    positiveButton(android.R.string.ok) {
                        it.dismiss()
                    }
                }.show()
            }
        }
        myDirections.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { directions ->
                dialog?.dismiss()
                binding.pbLoader.visibility = View.GONE
                // An empty list shows the empty-state layout instead of the list.
                if (directions.isEmpty()) {
                    hideDirectionsLayout()
                } else {
                    // A new adapter is built on every emission; the list is cast to MutableList
                    // for BindableAdapter.
                    binding.rvDirections.adapter = BindableAdapter(directions as MutableList)
                    showDirectionsLayout()
                }
            }
        }
        navigateUpdateDirection.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { id ->
                navigateToAddDirection(id)
            }
        }
        deleteDirection.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { id ->
                dialog?.show()
                // The deletion dialog stays open until removal produces an error or a new address
                // list.
                launch {
                    removeAddress(id)
                }
            }
        }
        loader.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { loader->
                if (loader)
                    progress.show()
                else
                    progress.dismiss()
            }
        }
    }

    private fun getAddresses(): Job = launch {
        // The loader stays visible until the address list or an error arrives and hides it.
        binding.pbLoader.visibility = View.VISIBLE
        viewModel.getAddresses()
    }

    private fun showDirectionsLayout() = binding.apply {
        llMyDirections.visibility = View.VISIBLE
        clNoDirections.visibility = View.GONE
    }

    private fun hideDirectionsLayout() = binding.apply {
        llMyDirections.visibility = View.GONE
        clNoDirections.visibility = View.VISIBLE
    }

    /**
     * The default -1 is passed when adding a new address; the edit path passes the id delivered by
     * navigateUpdateDirection.
     */
    private fun navigateToAddDirection(addressId: Long = -1L) = navController?.navigateSafe(
        AddressesFragmentDirections.actionDirectionsFragmentToAddDirectionFragment(addressId), R.id.directionsFragment
    )

    override fun onResume() {
        super.onResume()
        // Adds the touch listener to rvDirections again, in addition to the one added in
        // initListeners.
        touchListener?.let{
            binding.rvDirections.addOnItemTouchListener(it)
        }
    }
}
