/*
 * Shows one event's detail screen: the event name and date, a list of its variants (grandstands),
 * and a bottom sheet for sorting that list by price. onViewCreated builds the toolbar, the list
 * and the sheet, and starts loading the event by the id from the navigation arguments. When
 * loading succeeds, fillViews stores the response, fills the text views and hands a mutable copy
 * of the variants to the adapter, which both sort options then reorder in place. Tapping a variant
 * opens its grandstand detail, but only once the response has been stored.
 */
package com.obrarex.shopy.ui.view.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.events.EventDetailResponse
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.extensions.parseDate
import com.obrarex.shopy.ui.adapter.GrandstandAdapter
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class EventDetailFragment : ScopedFragment() {

    /**
     * Assigned in initBottomSheet before any of the sheet's click listeners are set, so
     * showFilters can read it without a check.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var grandstandAdapter: GrandstandAdapter
    /**
     * Set only by fillViews, so the adapter's click handler tests isInitialized and ignores taps
     * until a successful load.
     */
    private lateinit var eventDetailResponse: EventDetailResponse
    private val navController: NavController by lazy {
        findNavController()
    }
    private val eventViewModel: EventViewModel by viewModel()
    private val args: EventDetailFragmentArgs by navArgs()

    /**
     * Stays empty until a load succeeds; the sort options reorder this list in place and pass it
     * back to the adapter.
     */
    private var variantList: MutableList<EventDetailResponse.Variant> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_formal_event_detail, container, false)
    }

    /**
     * initRecyclerView runs before fetchEventDetail so that grandstandAdapter exists when
     * fillViews calls updateData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        setupActionbar(toolbar)
        initRecyclerView()
        fetchEventDetail(args.id)
        initBottomSheet()
    }

    /**
     * Looks up the same RecyclerView three times: once for the returned value and the layout
     * manager's context, once to attach the adapter, once to set the layout manager.
     */
    private fun initRecyclerView(): RecyclerView {
        val recycler = requireView().findViewById<RecyclerView>(R.id.rv_grandstands)
        grandstandAdapter = GrandstandAdapter { eventDetailVariant ->
            if (::eventDetailResponse.isInitialized) {
                navigateToGrandstandDetail(
                    eventDetailVariant,
                    eventDetailResponse.displayStartDate,
                    eventDetailResponse.name
                )
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_grandstands).apply {
            adapter = grandstandAdapter
        }

        with(requireView().findViewById<RecyclerView>(R.id.rv_grandstands)) {
            layoutManager = LinearLayoutManager(recycler.context)
        }
        return recycler
    }

    /**
     * Launches a coroutine; a successful response with null data leaves the screen unchanged, and
     * a failure with no message shows no toast.
     */
    private fun fetchEventDetail(id: String) = launch {
        val eventDetailResponse = eventViewModel.getEventDetail(id)
        if (eventDetailResponse.isSuccessful) {
            eventDetailResponse.data?.let { fillViews(it) }
        } else {
            val message = eventDetailResponse.error?.message
            message?.let {
                Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * toMutableList makes a new list, so sorting variantList leaves the response's own variants in
     * their received order.
     */
    private fun fillViews(eventDetailResponse: EventDetailResponse) {
        this.eventDetailResponse = eventDetailResponse
        variantList = eventDetailResponse.variants.toMutableList()
        grandstandAdapter.updateData(variantList)
        requireView().findViewById<TextView>(R.id.tv_title)?.text = eventDetailResponse.name
        // capitalize upper-cases only the first character, so a formatted value such as "lun 05 de
        // marzo, 7:30 PM" becomes "Lun 05 de marzo, 7:30 PM".
        requireView().findViewById<TextView>(R.id.tv_date)?.text = eventDetailResponse.displayStartDate.parseDate(patternOut = "E dd 'de' MMMM, h:mm a").capitalize()
    }


    /**
     * Both sort options strip the "₡" sign and parse the remainder as a Double, so "₡15000" sorts
     * as 15000.0.
     */
    private fun initBottomSheet() {
        val mSheetBehavior: BottomSheetBehavior<LinearLayout> =
            BottomSheetBehavior.from(requireView().findViewById<LinearLayout>(R.id.bottom_sheet_event) as LinearLayout)
        bottomSheetBehavior = mSheetBehavior
        requireView().findViewById<ImageView>(R.id.iv_filter)?.setOnClickListener {
            showFilters()
        }
        requireView().findViewById<LinearLayout>(R.id.layout_sort_low_to_high)?.setOnClickListener {
            // Lists of zero or one item are not sorted, but the adapter is still refreshed and the
            // sheet closed.
            if (variantList.size > 1) {
                variantList.sortBy { it.price.replace("₡", "").toDouble() }
            }
            grandstandAdapter.updateData(variantList)
            closeBottomSheet()
        }
        requireView().findViewById<LinearLayout>(R.id.layout_sort_high_to_low)?.setOnClickListener {
            if (variantList.size > 1) {
                variantList.sortByDescending { it.price.replace("₡", "").toDouble() }
            }
            grandstandAdapter.updateData(variantList)
            closeBottomSheet()
        }
        requireView().findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            closeBottomSheet()
        }
    }


    /**
     * Toggles the sheet: any state other than expanded expands it, and an expanded sheet
     * collapses.
     */
    private fun showFilters() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Callable from any handler, so it checks that the behavior has been assigned before
     * collapsing.
     */
    private fun closeBottomSheet() {
        if (::bottomSheetBehavior.isInitialized) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * The date is passed as the raw displayStartDate string, not the formatted text shown in
     * tv_date.
     */
    private fun navigateToGrandstandDetail(
        variant: EventDetailResponse.Variant,
        date: String,
        title: String
    ) {
        // currentViewId is passed so navigateSafe can check the current destination is this fragment
        // before navigating.
        navController.navigateSafe(
            EventDetailFragmentDirections.actionEventDetailFragmentToGrandstandEventDetailFragment(
                variant,
                date,
                title
            ),
            currentViewId = R.id.eventDetailFragment
        )
    }

}
