/*
 * Shows a paged, filterable list of stores and a row of category chips, both filled from the view
 * model's fetchStores response. The search text, the chosen category, the delivery/pickup toggle,
 * the optional favorites argument and the device location are all kept in fields and sent together
 * on every fetch. Each filter change first calls refreshRecyclerView to reset paging to page 1 and
 * clear the list, then calls fetchStores. Scrolling to the bottom of the outer NestedScrollView
 * requests the next page. Only the most recently launched fetch may apply its result.
 */
package com.obrarex.shopy.ui.view.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obrarex.shopy.R
import com.obrarex.shopy.data.db.entity.StoreEntity
import com.obrarex.shopy.data.db.entity.TaxonomyEntity
import com.obrarex.shopy.internal.extensions.afterTextChanged
import com.obrarex.shopy.internal.extensions.isNotEmptyOrNull
import com.obrarex.shopy.internal.extensions.makeHidden
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.extensions.setHorizontalOverscrollMode
import com.obrarex.shopy.internal.extensions.setVerticalOverscrollMode
import com.obrarex.shopy.ui.adapter.CategoryListAdapter
import com.obrarex.shopy.ui.adapter.StoreAdapter
import com.obrarex.shopy.ui.view.ShopyActivity
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.google.android.gms.maps.model.LatLng

import kotlinx.android.synthetic.main.fragment_search_store.*
import kotlinx.android.synthetic.main.fragment_search_store.view.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchStoreFragment : ScopedFragment(), View.OnClickListener {

    private val navController by lazy {
        findNavController()
    }

    private val storeViewModel: StoreViewModel by viewModel()
    private val args: SearchStoreFragmentArgs by navArgs()
    /**
     * Filter state read by every fetchStores call; a null query or taxon is passed on as null.
     */
    private var currentQuery: String? = null
    private var currentTaxon: TaxonomyEntity? = null
    private var isDelivery = true
    internal lateinit var storeAdapter: StoreAdapter
    private lateinit var categoriesAdapter: CategoryListAdapter
    private var myLocation: LatLng? = null

    /**
     * Paging state: currentPage is the page requested next, currentLoading blocks extra
     * scroll-triggered fetches, and lastPage is set from the server's page count.
     */
    private var currentPage = 1
    private var currentLoading = false
    private var lastPage = false
    private var fetchJob: Job? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_search_store, container, false)
        return initViews(view)
    }

    private fun initViews(view: View): View = with(view) {
        with(findViewById<Toolbar>(R.id.toolbar)) {
            setupActionbar(this)
        }
        setListeners(view)
        with(findViewById<RecyclerView>(R.id.rv_stores)) {
            initRecyclerViewStores(this)
        }
        with(findViewById<RecyclerView>(R.id.rv_categories)) {
            initRecyclerCategories(this)
        }

        return@with view
    }

    private fun setListeners(view: View): View = view.apply {
        tv_a_domicilio.setOnClickListener(this@SearchStoreFragment)
        tv_recoger_tienda.setOnClickListener(this@SearchStoreFragment)
        et_search.afterTextChanged {
            // Every text change restarts paging from page 1 and refetches with the new query.
            currentQuery = et_search.text.toString()
            refreshRecyclerView()
            fetchStores()
        }

        // Bottom is reached when scrollY reaches the content height minus the viewport height,
        // e.g. content 3000 px and viewport 1000 px trigger at scrollY >= 2000, and only while
        // scrolling down.
        nestedScrollView.setOnScrollChangeListener { v: NestedScrollView?, _, scrollY: Int, _, oldScrollY: Int ->
            // on scroll change we are checking when users scroll as bottom.
            if (v!!.getChildAt(v.childCount - 1) != null) {
                if (scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight) &&
                    scrollY > oldScrollY
                ) {
                    //code to fetch more data for endless scrolling
                    if (!currentLoading && !lastPage) {
                        currentPage++
                        fetchStores()
                    }
                }
            }
        }
    }

    private fun initRecyclerViewStores(view: RecyclerView): RecyclerView = view.apply {
        storeAdapter = StoreAdapter { onItemClicked(it) }
        adapter = storeAdapter
        layoutManager = LinearLayoutManager(context)
        // Nested scrolling is off, so the outer NestedScrollView does the scrolling and its
        // listener can detect the bottom.
        isNestedScrollingEnabled = false
        setVerticalOverscrollMode()
    }


    private fun initRecyclerCategories(view: RecyclerView): RecyclerView = view.apply {
        isNestedScrollingEnabled = false
        categoriesAdapter = CategoryListAdapter {
            refreshRecyclerView()
            // Id -1 is the "Todas" entry that fetchStores prepends to the categories, and choosing
            // it removes the category filter.
            currentTaxon =  if (it.id == -1) null else it
            fetchStores()
        }
        adapter = categoriesAdapter
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        setHorizontalOverscrollMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDelivery(true)
    }

    /**
     * Each call launches a new coroutine, and the also block then cancels the previous job, so
     * overlapping requests from typing or toggling keep only the latest result.
     */
    private fun fetchStores() = launch {

        // The progress view is hidden for a first-page load and shown again only once a response
        // says more pages remain.
        if (currentPage == 1 ) {
            progress.makeHidden()
        }

        currentLoading = true
        val response = storeViewModel.fetchStores(
            currentQuery,
            if (isDelivery) "2" else "3",
            currentTaxon?.id?.toString(),
            args.favorites,
            myLocation,
            currentPage
            )

        // A job cancelled by a newer fetch stops here and does not touch the adapters.
        if (!isActive) return@launch

        currentLoading = false

        if (!response.isSuccessful) {
            response.error?.message?.let { Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show() }
            return@launch
        }
        response.data?.let {

            // Page 1 replaces the list, while later pages append their stores to the adapter's
            // current stores, e.g. 20 shown plus 20 returned gives 40.
            if (it.currentPage == 1) {
                refreshRecyclerView()
                storeAdapter.updateData(it.stores)
            } else {
                it.stores.isNotEmptyOrNull { storesToAdd ->
                    storeAdapter.updateData(storeAdapter.stores + storesToAdd)
                    storeAdapter.notifyDataSetChanged()
                }
            }

            // With currentPage 2 of 3 pages, lastPage is false and the spinner stays visible. With
            // page 3 of 3, lastPage is true and endless scrolling stops.
            lastPage = !(it.currentPage < it.pages)
            if ( !lastPage )
                progress.makeVisible()
            else
                progress.makeHidden()

            // The categories are rebuilt on every response, with the synthetic "Todas" entry
            // first.
            categoriesAdapter.updateData(listOf(TaxonomyEntity(id = -1, name = "Todas")) + it.categories)

        }
    }.also { job ->
        fetchJob?.cancel()
        fetchJob = job
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_a_domicilio -> {
                setDelivery(true)
            }
            R.id.tv_recoger_tienda -> {
                setDelivery(false)
            }
        }
    }

    /**
     * Changing the mode also updates the selected state of both tabs and restarts paging.
     * onViewCreated calls this with true, which makes the first fetch.
     */
    private fun setDelivery(delivery: Boolean) {
        isDelivery = delivery
        tv_a_domicilio.isSelected = delivery
        tv_recoger_tienda.isSelected = !delivery

        refreshRecyclerView()
        fetchStores()
    }

    private fun onItemClicked(store: StoreEntity) {
        navigateToSearchStore( store.id.toString() )
    }

    /**
     * The current destination id is passed with the action to navigateSafe.
     */
    private fun navigateToSearchStore(storeId: String) = navController?.navigateSafe(
        SearchStoreFragmentDirections.actionSearchStoreFragmentToStoreDetailFragment(
            storeId
        ),
        R.id.searchStoreFragment
    )

    /**
     * Location updates are stopped whenever the fragment pauses and restarted in onStart.
     */
    override fun onPause() {
        super.onPause()
        stopLocationRequests()
    }


    override fun onDestroy() {
        super.onDestroy()
        stopLocationRequests()
    }
    override fun onStart() {
        super.onStart()
        requestLocation()
    }


    private fun stopLocationRequests() = activity?.let {
        if (it is ShopyActivity) it.stopLocationRequests()
    }

    /**
     * If permission is denied, stores are fetched without a location. Otherwise the previous
     * observers are removed first so that repeated onStart calls do not stack observers. Each
     * location that is delivered sets myLocation, triggers a fetch and then stops further updates.
     */
    private fun requestLocation() = activity?.let {
        if (it is ShopyActivity) {
            it.requestLocationUpdates { permissionGranted ->

                if (!permissionGranted) {
                    fetchStores()
                    return@requestLocationUpdates
                }

                val locationLiveData = it.bestLocation
                locationLiveData.removeObservers(this)
                locationLiveData.observe(this, Observer { location ->
                    myLocation = LatLng(location.latitude, location.longitude)
                    fetchStores()
                    it.stopLocationRequests()
                })
            }
        }
    }

    /**
     * Shared reset used before every new query, category, mode or first-page response. It does not
     * cancel fetchJob; the next fetchStores call does that.
     */
    private fun refreshRecyclerView() {
        currentPage = 1
        lastPage = false
        storeAdapter.clear()
    }

}
