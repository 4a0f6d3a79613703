/*
 * Shows one informal event, loaded by the id passed in the navigation arguments, and lets a
 * logged-in user reserve a place through a bottom sheet form. onViewCreated connects both buttons
 * to one click handler, sets up the sheet, then starts a coroutine that loads the event and fills
 * the views. The book button toggles the sheet, or opens authentication through the activity's
 * main controller when no session user exists. The confirm button sends a reservation built from
 * the form and the event id, shows a progress dialog while it waits, and goes to the home feed on
 * success.
 */
package com.obrarex.shopy.ui.view.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.obrarex.shopy.R
import com.obrarex.shopy.data.SessionProvider
import com.obrarex.shopy.data.network.api.model.body.EventReservationBody
import com.obrarex.shopy.data.network.api.model.response.success.events.EventDetailResponse
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.hideKeyboard
import com.obrarex.shopy.internal.extensions.makeHidden
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.extensions.parseDate
import com.obrarex.shopy.ui.view.HomeFlowFragmentDirections
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class InformalEventDetailFragment : ScopedFragment(), View.OnClickListener {

    /**
     * Assigned in initBottomSheet during onViewCreated; showBottomSheet reads it without a check,
     * while closeBottomSheet tests isInitialized first.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private val navController by lazy { findNavController() }
    /**
     * Uses the activity's main_nav_host_fragment controller rather than navController; it stays
     * null if the activity was null on first access, because lazy keeps that result.
     */
    private val mainNavController by lazy { activity?.findNavController(R.id.main_nav_host_fragment) }
    private val args : InformalEventDetailFragmentArgs by navArgs()
    private val eventViewModel : EventViewModel by viewModel()
    /**
     * Built on the first reservation attempt and reused by later ones.
     */
    private val dialog: AlertDialog by lazy { customProgressBarDialog(requireContext(), getString(
        R.string.text_reserve_event)) }

    /**
     * Any other id, or a null view, is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_book -> reserve()
            R.id.bt_confirm_booking -> confirmBooking()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_informal_event_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialButton>(R.id.bt_book)?.setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.bt_confirm_booking)?.setOnClickListener(this)

        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        setupActionbar(toolbar)

        // This runs before any click can be handled, so bottomSheetBehavior is set before
        // reserve() reads it.
        initBottomSheet()
        fetchEventDetail(args.id)
    }

    /**
     * On success with null data the layout stays unchanged; on failure a toast appears only when
     * the error carries a message.
     */
    private fun fetchEventDetail(id: String) = launch {
        val response = eventViewModel.getEventDetail(id)
        if (response.isSuccessful) {
            // Update UI
            response.data?.let { fillViews(it) }

        } else {
            response.error?.message?.let {
                Toast.makeText(
                    requireActivity(),
                    it,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun fillViews(event: EventDetailResponse) {
        requireView().findViewById<TextView>(R.id.tv_title)?.text = event.name
        // The start part ends with " - " and the end time is appended, so a 7:00 PM to 9:00 PM
        // event ends in "7:00 PM - 9:00 PM"; quoted text in the patterns is literal.
        val date = event.displayStartDate.parseDate(patternOut = "E dd 'de' MMMM, h:mm a - ").capitalize() +
                event.displayEndDate.parseDate(patternOut = "h:mm a")
        requireView().findViewById<TextView>(R.id.tv_date)?.text = date
        requireView().findViewById<TextView>(R.id.tv_date_1)?.text = event.displayStartDate.parseDate(patternOut = "EEEE, dd 'de' MMMM ").capitalize()
        val dateHours = event.displayStartDate.parseDate(patternOut = "'Hora:' h:mm a - ") +
                event.displayEndDate.parseDate(patternOut = "h:mm a")
        requireView().findViewById<TextView>(R.id.tv_date_2)?.text = dateHours
        requireView().findViewById<TextView>(R.id.tv_resume)?.text = event.description
        requireView().findViewById<TextView>(R.id.tv_place)?.text = event.place
        requireView().findViewById<TextView>(R.id.tv_place_2)?.text = event.address
        // All three status views are reset first, so only the branch chosen below decides what
        // shows.
        hideViews()
        if (event.available){
            requireView().findViewById<MaterialButton>(R.id.bt_book)?.makeVisible()
        } else {
            requireView().findViewById<LinearLayout>(R.id.layout_reserve_unavailable)?.makeVisible()
            // The opening date follows the text_soon prefix directly, with nothing added between
            // them.
            val content = getString(R.string.text_soon) + event.availableOn.parseDate(patternOut = "MMM dd @ h:mm a").capitalize()
            requireView().findViewById<MaterialButton>(R.id.bt_reserve_unavailable)?.text = content
        }
        // A full event overrides both branches above: it hides the book button and the unavailable
        // notice and shows only the full notice.
        if (event.totalOnHand == 0){
            hideViews()
            requireView().findViewById<LinearLayout>(R.id.layout_event_full)?.makeVisible()
        }
        // The label changes even while the button is hidden, so it shows only for an event that is
        // available and not full.
        if (event.isReserved){
            requireView().findViewById<MaterialButton>(R.id.bt_book)?.text = getString(R.string.add_reserve_button_text)
        }
    }

    private fun hideViews() {
        requireView().findViewById<LinearLayout>(R.id.layout_event_full)?.makeHidden()
        requireView().findViewById<LinearLayout>(R.id.layout_reserve_unavailable)?.makeHidden()
        requireView().findViewById<MaterialButton>(R.id.bt_book)?.makeHidden()
    }

    private fun initBottomSheet() {
        requireView().findViewById<LinearLayout>(R.id.bottom_sheet_book_informal_event).also {
            bottomSheetBehavior = BottomSheetBehavior.from(it)
        }

        requireView().findViewById<ImageView>(R.id.iv_close)?.setOnClickListener { closeBottomSheet() }

        // Dragging between collapsed and expanded gives slideOffset values from 0 to 1, so the dim
        // view fades in as the sheet rises; reaching the collapsed state hides it again.
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    requireView().findViewById<View>(R.id.bg_dim)?.makeHidden()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<View>(R.id.bg_dim)?.makeVisible()
                requireView().findViewById<View>(R.id.bg_dim)?.alpha = slideOffset
            }
        })
    }

    /**
     * A new SessionProvider is created on each check; a non-null user counts as logged in.
     */
    private fun isLoggedIn(): Boolean {
        return SessionProvider().user != null
    }

    private fun reserve() {
        if (isLoggedIn()) showBottomSheet() else navigateToLogin()
    }

    /**
     * Any state other than expanded, such as collapsed or settling, leads to expanded; only an
     * expanded sheet is collapsed.
     */
    private fun showBottomSheet() {
        bottomSheetBehavior.apply {
            if (state != BottomSheetBehavior.STATE_EXPANDED) {
                state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * The keyboard is hidden first because the sheet holds the form's text fields.
     */
    private fun closeBottomSheet() {
        hideKeyboard()
        if (::bottomSheetBehavior.isInitialized) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }


    private fun confirmBooking() {
        val email = requireView().findViewById<TextInputEditText>(R.id.et_email)?.text.toString()
        // Code and phone are joined with no separator, so "57" and "3001234567" give
        // "573001234567".
        val reference = requireView().findViewById<EditText>(R.id.et_code)?.text.toString() + requireView().findViewById<EditText>(R.id.et_phone)?.text.toString()
        makeReservation( EventReservationBody(EventReservationBody.Reservation(email,reference,args.id)))
    }

    /**
     * The dialog is dismissed after the call returns, whatever the result; success shows a long
     * toast and then leaves the screen, while failure shows a short toast only when a message
     * exists.
     */
    private fun makeReservation(body: EventReservationBody) = launch {
        dialog?.show()
        val result = eventViewModel.reserveEvent(body)
        dialog?.dismiss()
        if (result.isSuccessful) {
            // Update UI
            val message = getString(R.string.text_reserve_confirmed)
            Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
            navigateHome()
        } else {
            result.error?.message?.let {
                Toast.makeText(
                    requireActivity(),
                    it,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun navigateHome() {
        // The action is passed along with this fragment's destination id.
        navController?.navigateSafe(
            InformalEventDetailFragmentDirections.actionInformalEventDetailFragmentToHomeFeedFragment(),
            R.id.informalEventDetailFragment
        )
    }

    /**
     * The action comes from HomeFlowFragmentDirections, so it goes through the main controller
     * with the home flow's destination id; the result is null when that controller is null.
     */
    private fun navigateToLogin(): Unit? = mainNavController?.navigateSafe(
        HomeFlowFragmentDirections.actionHomeFlowFragmentToAuthenticationNavigation(),
        R.id.homeFlowFragment
    )
}
