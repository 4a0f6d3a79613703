/*
 * Builds one AddressEntity across two stacked layouts and saves it through AddressesViewModel.
 * onCreateView nests the step and search layouts into their containers and adds a map fragment;
 * onViewCreated wires listeners and observers, asks for provinces, and either loads the saved
 * address to edit or starts a location lookup. Typing runs a debounced place search; a chosen
 * prediction goes through useAddress, which sets address, moves the map and prefills step 2. save
 * copies step 2's fields into that same address, then adds it (result through the addDirection
 * observer) or edits it (result awaited), and close picks between finishing the activity and
 * navigating up.
 */
package com.obrarex.shopy.ui.view.addresses

import android.app.Activity
import android.location.Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import com.obrarex.shopy.R
import com.obrarex.shopy.data.db.entity.AddressEntity
import com.obrarex.shopy.data.network.api.model.response.success.addresses.Province
import com.obrarex.shopy.databinding.FragmentAddAddress2Binding
import com.obrarex.shopy.databinding.FragmentAddAddressFragmentS1Binding
import com.obrarex.shopy.databinding.FragmentAddAddressFragmentS2Binding
import com.obrarex.shopy.databinding.LayoutAddAddressEmptySearchBinding
import com.obrarex.shopy.databinding.LayoutAddAddressSearchBinding
import com.obrarex.shopy.internal.extensions.afterTextChanged
import com.obrarex.shopy.internal.extensions.executeMain
import com.obrarex.shopy.internal.extensions.hideKeyboard
import com.obrarex.shopy.ui.adapter.PlacesAdapter
import com.obrarex.shopy.ui.view.ShopyActivity
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Adds a new address (addressId -1) or edits a saved one. Step 1 finds the place (search through
 * Places, or my location), step 2 takes the delivery data (name, province, details, zip, phone).
 * Started for a result from AddAddressActivity, it finishes the activity with RESULT_OK on save;
 * in the navigation graph it goes back.
 */
class AddAddressFragment : ScopedFragment() {

    private lateinit var binding: FragmentAddAddress2Binding
    private lateinit var step1: FragmentAddAddressFragmentS1Binding
    private lateinit var step2: FragmentAddAddressFragmentS2Binding
    private lateinit var searchBinding: LayoutAddAddressSearchBinding
    private lateinit var emptySearchBinding: LayoutAddAddressEmptySearchBinding
    private val viewModel: AddressesViewModel by viewModel()
    /**
     * Read from the fragment arguments on first use; -1 means a new address, and any other value
     * is the id of a saved one to edit.
     */
    private val addressId by lazy { AddAddressFragmentArgs.fromBundle(FragmentArgumentsProvider(this)()).addressId }
    /**
     * Created once per fragment and passed to every place search, so all queries share one
     * autocomplete session.
     */
    private val token = AutocompleteSessionToken.newInstance()
    /**
     * Set through isForResult; decides in close whether to finish the activity with a result or
     * navigate up.
     */
    private var forResult = false
    /**
     * Pending debounced search; cancelled on each keystroke, on a chosen prediction and in
     * useAddress.
     */
    private var searchJob: Job? = null
    /**
     * Null until getMapAsync delivers the map, so camera moves before that are skipped.
     */
    private var map: GoogleMap? = null
    /**
     * Empty until the provinces event arrives; spinner positions in step 2 match indexes in this
     * list, which save relies on.
     */
    private var provinces: List<Province> = listOf()
    /** The address being built (from the chosen place or my location) or edited. */
    private var address: AddressEntity? = null

    internal val adapter = PlacesAdapter(PlaceSelectedListener(this))
    internal var myLocation: LatLng? = null
    /**
     * Cancelled by cancelSearchJob.
     */
    internal var myJob: Job? = null
    internal var myAddress: AddressEntity? = null

    fun isForResult(forResult: Boolean) {
        this.forResult = forResult
    }

    /**
     * Each nested binding is inflated straight into a container of the binding before it, so the
     * order of these calls matters.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddAddress2Binding.inflate(inflater, container, false)
        step1 = FragmentAddAddressFragmentS1Binding.inflate(inflater, binding.layoutAddAddressS1, true)
        step2 = FragmentAddAddressFragmentS2Binding.inflate(inflater, binding.layoutAddAddressS2, true)
        searchBinding = LayoutAddAddressSearchBinding.inflate(inflater, step1.layoutAddAddressSearch, true)
        emptySearchBinding = LayoutAddAddressEmptySearchBinding.inflate(inflater, step1.layoutAddAddressEmptySearch, true)
        // Adds the map fragment only when none is there, since after recreation the child fragment
        // manager restores it; commitNow makes it findable on the next line.
        if (childFragmentManager.findFragmentById(R.id.mapContainer) == null) {
            childFragmentManager.beginTransaction().replace(R.id.mapContainer, WorkaroundMapFragment()).commitNow()
        }
        (childFragmentManager.findFragmentById(R.id.mapContainer) as WorkaroundMapFragment).getMapAsync { map = it }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initObservers()
        // Runs alongside the address loading below; the list arrives through the provinces
        // observer.
        launch { viewModel.listProvinces() }
        if (addressId != -1L) {
            launch {
                // If no saved address has this id, step 2 still shows but address stays null, so
                // save does nothing.
                address = viewModel.getLocalAddressById(addressId)
                address?.let { fillStep2(it) }
                showStep2()
            }
        } else {
            requestMyLocation()
        }
    }

    private fun initListeners() {
        binding.ivBack.setOnClickListener {
            // On step 2 of a new address, back returns to step 1; otherwise the screen closes
            // unsaved, which reports RESULT_CANCELED when forResult is set.
            if (binding.layoutAddAddressS2.visibility == View.VISIBLE && addressId == -1L) showStep1() else close(false)
        }
        searchBinding.rvPlaces.adapter = adapter
        // Starts with the progress bars, the my-location button and the results list hidden.
        searchBinding.progressSearch.visibility = View.GONE
        step1.mapProgressSearch.visibility = View.GONE
        emptySearchBinding.btAddMyLocation.visibility = View.GONE
        step1.layoutAddAddressSearch.visibility = View.GONE
        step1.etDireccionEntrega.afterTextChanged { query ->
            searchJob?.cancel()
            // Under three characters there is no search and the empty layout shows: "Sa" stops
            // here, "San" goes on.
            if (query.length < 3) {
                step1.layoutAddAddressSearch.visibility = View.GONE
                step1.layoutAddAddressEmptySearch.visibility = View.VISIBLE
                return@afterTextChanged
            }
            searchJob = launch {
                // Debounce: a keystroke within 300 ms cancels this job before it queries, so only
                // the last text is searched.
                delay(300)
                step1.mapProgressSearch.visibility = View.VISIBLE
                updatePlaces(viewModel.findPlaces(query, token))
                step1.mapProgressSearch.visibility = View.GONE
                step1.layoutAddAddressSearch.visibility = View.VISIBLE
                step1.layoutAddAddressEmptySearch.visibility = View.GONE
            }
        }
        // Clearing the text runs the watcher with an empty query, which brings back the empty
        // layout.
        step1.ivClearSearch.setOnClickListener { step1.etDireccionEntrega.setText("") }
        emptySearchBinding.btAddMyLocation.setOnClickListener {
            // Does nothing while myAddress is null.
            myAddress?.let { useAddress(it) }
        }
        step1.btConfirmShippingLocation.setOnClickListener {
            // Step 2 needs a chosen address; without one a message is shown instead.
            if (address != null) showStep2()
            else showMessage(getString(R.string.select_address_location))
        }
        // Presets the country code; fillStep2 strips this code from a stored phone and save puts
        // it back.
        step2.phonePicker.setCountryCode(506)
        step2.btSaveDirection.setOnClickListener { save() }
    }

    private fun initObservers() {
        viewModel.provinces.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { list ->
                provinces = list
                // The spinner lists only names, in the same order as provinces.
                step2.spinnerProvinces.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, list.map { it.name })
                // The address may have arrived before the provinces, so its province is selected
                // again once the list is known.
                address?.let { selectProvince(it) }
            }
        }
        viewModel.addDirection.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { close(true) }
        }
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showMessage(it) }
        }
    }

    /** Asks the hosting activity for location updates; each best location looks up its address. */
    private fun requestMyLocation() {
        // Only these two host activities start location updates; under any other host nothing is
        // requested.
        when (val host = activity) {
            is ShopyActivity -> host.requestLocationUpdates(ShopyLocationPermissionCallback(host, this))
            is AddAddressActivity -> host.requestLocationUpdates(AddAddressLocationPermissionCallback(host, this))
        }
    }

    /**
     * Cancels only myJob, the my-location lookup; the text search in searchJob is untouched.
     */
    fun cancelSearchJob() {
        myJob?.cancel()
    }

    /**
     * Returns the launched job so the caller can keep and cancel it; a null place shows nothing.
     */
    fun findMyLocationAddress(latLng: LatLng): Job = launch {
        viewModel.findPlaceByLatLng(latLng)?.let { showMyAddress(it.toAddressEntity()) }
    }

    fun placeSelected(prediction: AutocompletePrediction) {
        hideKeyboard()
        // Cancels a pending search so its results cannot reopen the list after the choice.
        searchJob?.cancel()
        launch {
            viewModel.findPlaceById(prediction.placeId)?.let { useAddress(it.toAddressEntity()) }
                ?: showMessage(getString(R.string.address_not_found))
        }
    }

    /** Takes a found place as the address to save, shows it in the search field (no new search) and moves the map to it. */
    private fun useAddress(found: AddressEntity) {
        address = found
        // Setting the text fires the watcher, which may launch a new search; cancelling right
        // after stops it during its 300 ms delay, so this order matters.
        step1.etDireccionEntrega.setText(found.address1)
        searchJob?.cancel()
        step1.layoutAddAddressSearch.visibility = View.GONE
        step1.layoutAddAddressEmptySearch.visibility = View.VISIBLE
        // Moves the camera to the place at zoom 17; skipped while map is null.
        executeMain { map?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(found.latitude, found.longitude), 17f)) }
        fillStep2(found)
    }

    private fun showStep1() {
        binding.layoutAddAddressS1.visibility = View.VISIBLE
        binding.layoutAddAddressS2.visibility = View.GONE
    }

    private fun showStep2() {
        binding.layoutAddAddressS1.visibility = View.GONE
        binding.layoutAddAddressS2.visibility = View.VISIBLE
    }

    private fun fillStep2(it: AddressEntity) = step2.apply {
        // Empty names, as built from a place, keep whatever the user already typed.
        if (it.firstName.isNotEmpty()) etName.setText(it.firstName)
        if (it.lastName.isNotEmpty()) etLastName.setText(it.lastName)
        // Null details and zip clear the fields rather than keep old text.
        etDirectionDetails.setText(it.address2 ?: "")
        etZipcode.setText(it.zipCode ?: "")
        // Strips the picker's own code: with +506 and a stored +50688887777, the field gets
        // 88887777.
        it.phone?.let { phone -> phonePicker.setPhoneNumber(phone.removePrefix(phonePicker.getCountryCodeWithPlus() ?: "")) }
        // Each spinner gets at most one entry: canton falls back to city, and the list is empty
        // when both are null.
        spinnerCantons.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, listOfNotNull(it.canton ?: it.city))
        spinnerDistrict.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, listOfNotNull(it.city))
        selectProvince(it)
    }

    private fun selectProvince(it: AddressEntity) {
        // Matches by code or name; -1 (no match, or provinces not loaded) leaves the selection as
        // it is.
        val index = provinces.indexOfFirst { province -> province.code == it.provinceCode || province.name == it.province }
        if (index >= 0) step2.spinnerProvinces.setSelection(index)
    }

    private fun save() = step2.apply {
        // Nothing is saved until an address was chosen or loaded.
        val current = address ?: return@apply
        // All blank required fields are flagged at once before returning, not just the first.
        val required = listOf<EditText>(etName, etLastName, etDirectionDetails).filter { it.text.isBlank() }
        required.forEach { it.error = getString(R.string.required_field) }
        if (required.isNotEmpty()) return@apply
        // getOrNull covers an empty spinner, whose selected position is -1; the address then keeps
        // its province.
        val province = provinces.getOrNull(spinnerProvinces.selectedItemPosition)
        current.firstName = etName.text.toString().trim()
        current.lastName = etLastName.text.toString().trim()
        // A missing display name falls back to the first address line.
        current.name = current.name ?: current.address1
        current.address2 = etDirectionDetails.text.toString().trim()
        current.zipCode = etZipcode.text.toString().trim()
        current.province = province?.name ?: current.province
        current.provinceCode = province?.code ?: current.provinceCode
        current.canton = spinnerCantons.selectedItem?.toString() ?: current.canton
        current.city = spinnerDistrict.selectedItem?.toString() ?: current.city
        // Code and number are joined only when a number was typed, e.g. +506 and 88887777 give
        // +50688887777; an empty field keeps the stored phone.
        current.phone = phonePicker.getPhoneWithoutCode()?.takeIf { it.isNotEmpty() }?.let { "${phonePicker.getCountryCodeWithPlus() ?: ""}$it" } ?: current.phone
        hideKeyboard()
        // A new address goes through addAddress and finishes through the addDirection or error
        // observer; an edit awaits editAddress and closes only on success.
        if (addressId == -1L) {
            viewModel.addAddress(current)
        } else {
            launch {
                val response = viewModel.editAddress(current)
                if (response.isSuccessful) close(true) else showMessage(response.error?.message.toString())
            }
        }
    }

    private fun close(saved: Boolean) {
        if (forResult) {
            requireActivity().setResult(if (saved) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            requireActivity().finish()
        } else {
            // Outside forResult mode the screen just goes back, saved or not.
            findNavController().navigateUp()
        }
    }

    private fun showMessage(message: String) {
        requireActivity().alert(message) { PositiveDismissAlert(this) }.show()
    }

    private fun Place.toAddressEntity(): AddressEntity {
        // Name of the first component whose types contain the given type, or null when there is
        // none or no components at all.
        val part = { type: String -> addressComponents?.asList()?.firstOrNull { type in it.types }?.name }
        // Names start empty for the user to fill in step 2, and a place with no coordinates gets
        // 0.0 for both; province and canton come from the first and second administrative levels,
        // and iso from the country component's short name.
        return AddressEntity(
            firstName = "",
            lastName = "",
            address1 = name,
            latitude = latLng?.latitude ?: 0.0,
            longitude = latLng?.longitude ?: 0.0,
            zipCode = part("postal_code"),
            city = part("locality"),
            country = part("country"),
            iso = addressComponents?.asList()?.firstOrNull { "country" in it.types }?.shortName,
            province = part("administrative_area_level_1"),
            canton = part("administrative_area_level_2")
        )
    }

    /**
     * address1 is the first address line when there is one (maxAddressLineIndex is -1 when there
     * are none), else featureName; subAdminArea fills canton and stands in for a missing locality
     * as city.
     */
    private fun Address.toAddressEntity() = AddressEntity(
        firstName = "",
        lastName = "",
        address1 = if (maxAddressLineIndex >= 0) getAddressLine(0) else featureName,
        latitude = latitude,
        longitude = longitude,
        zipCode = postalCode,
        city = locality ?: subAdminArea,
        country = countryName,
        iso = countryCode,
        province = adminArea,
        canton = subAdminArea
    )
}
