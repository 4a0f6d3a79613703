/*
 * Runs a search screen that switches between a category grid, a results list and an empty-results
 * layout as the user types. Each text change cancels the running search coroutine held in
 * searchJob. Blank text shows categories decoded from stored JSON; other text starts a new
 * view-model query, whose outcome picks the list, the empty layout or an error toast. Tapping a
 * result routes by its resourceType and event flags to a store, product, event or informal-event
 * detail screen. Tapping a category opens product search for that category's name.
 */
package com.obrarex.shopy.ui.view.home.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrarex.shopy.R
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.network.api.model.response.success.Category
import com.obrarex.shopy.data.network.api.model.response.success.search.SearchResponse
import com.obrarex.shopy.internal.extensions.*
import com.obrarex.shopy.ui.adapter.CategoriesGridAdapter
import com.obrarex.shopy.ui.adapter.HomeSearchAdapter
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_home_search.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeSearchFragment : ScopedFragment() {
    /**
     * Lazy, so the lookup first runs on use, by which time the fragment is attached and has a
     * view.
     */
    private val navController: NavController by lazy { findNavController() }
    private val homeSearchViewModel: HomeSearchViewModel by viewModel()

    private lateinit var homeSearchAdapter: HomeSearchAdapter
    private lateinit var categoriesGridAdapter: CategoriesGridAdapter
    /**
     * Only the latest search is kept here, so the next keystroke or onPause can cancel it before
     * an outdated query writes its results into the list.
     */
    private var searchJob: Job? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home_search, container, false)

        return initViews(view)
    }
    private fun initViews(view: View): View {
        initRecyclerView(view)
        view.iv_close.setOnClickListener {
            when {
                navController != null -> {
                    navController.popBackStack()
                }
            }
        }
        return view
    }

    private fun initRecyclerView(view: View){
        homeSearchAdapter = HomeSearchAdapter{
            onItemClick(it)
        }
        // The grid's data is read once, when the view is created; the click lambda casts to
        // Category, so the adapter must hand back Category items.
        categoriesGridAdapter = CategoriesGridAdapter(getCategories()){ _, data ->
            navigateToSearchProduct(category = (data as Category).name)
        }

        view.recycler_view.layoutManager = LinearLayoutManager(requireContext())
        view.recycler_view.adapter = homeSearchAdapter

        view.rv_categories.layoutManager = GridLayoutManager(requireContext(),2)
        view.rv_categories.adapter = categoriesGridAdapter
    }

    private fun getCategories(): List<Category>{
        // With nothing stored, the grid gets an empty list and shows no categories.
        val hometaxonsJson = PreferencesUtils(requireContext()).getHometaxons() ?: return listOf()
        // The anonymous TypeToken subclass keeps the generic List<Category> type at runtime, so
        // Gson builds Category objects rather than plain maps.
        val taxonsTypeToken = object : TypeToken<List<Category>>() {}.type
        return Gson().fromJson<List<Category>>(hometaxonsJson, taxonsTypeToken)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are added here, not in onCreateView, because requireView() only works once
        // onCreateView has returned the view.
        addListeners()
    }

    private fun addListeners(){
        // Example: typing "ab" cancels the "a" search if it is still running and starts one for
        // "ab"; clearing the field then cancels that and shows categories.
        requireView().et_search.afterTextChanged {
            cancelSearchJob()
            if(it.isEmpty()){
                showCategories()
            }else {
                searchJob = searchByName(it)
            }
        }
    }

    /**
     * Runs on the main thread under the fragment's job, so it is also cancelled when that scope
     * ends; the view-model call suspends until the query finishes.
     */
    private fun searchByName(stringQuery: String) = launch(Dispatchers.Main + job) {
        val resourceQuery = homeSearchViewModel.searchByName(stringQuery)
        if(resourceQuery.isSuccessful){
            val listQueryResponse = resourceQuery.data
            // The empty layout shows whenever this expression is null: when data is null, or when
            // isNotEmptyOrNull gives null instead of calling showData.
            if(listQueryResponse?.isNotEmptyOrNull { showData(it) } == null){
                showEmptySearch()
            }
        }else{
            // On failure only a toast is shown, and only if a message exists; the views stay as
            // they were.
            resourceQuery.error?.message?.let { errorMessageString ->
                Toast.makeText(requireActivity(), errorMessageString, Toast.LENGTH_SHORT).show()
            }
        }
    }
    fun showData(data: List<SearchResponse>){
        // A mutable copy is handed over, so the adapter never holds the response list itself.
        homeSearchAdapter.updateData(data.toMutableList())
        requireView().recycler_view?.makeVisible()
        requireView().layout_empty_search?.makeHidden()
        requireView().rv_categories?.makeHidden()
    }

    /**
     * Like showData and showCategories, this leaves exactly one of the three views visible.
     */
    private fun showEmptySearch(){
        requireView().rv_categories?.makeHidden()
        requireView().layout_empty_search?.makeVisible()
        requireView().recycler_view?.makeHidden()
    }
    private fun showCategories(){
        requireView().rv_categories?.makeVisible()
        requireView().recycler_view?.makeHidden()
        requireView().layout_empty_search?.makeHidden()
    }

    private fun cancelSearchJob(){
        // Only an active job is cancelled; searchJob keeps its reference afterwards.
        searchJob?.run {
            if(this.isActive){
                this.cancel()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops a pending search from updating views while the fragment is not in front.
        cancelSearchJob()
    }

    private fun onItemClick(item: SearchResponse){
        hideKeyboard()
        // Only "store" and "product" are handled; other types, or a null id, do nothing on tap.
        when(item.resourceType){
            "store" -> item.id?.let { navigateToStoreDetail(it) }
            "product" -> {
                // isEvent is nullable, so null counts as a plain product; informal is checked only
                // for events.
                if(item.isEvent == true){
                    if(item.informal){
                        item.id?.let { navigateToInformalEventDetail(it.toString()) }
                    }else{
                        item.id?.let { navigateToEventDetail(it.toString()) }
                    }
                }else item.id?.let { navigateToProductDetail(it.toString()) }
            }
        }
    }

    private fun navigateToProductDetail(productId: String) {
        when {
            navController != null -> {
                navController.navigateSafe(
                    HomeSearchFragmentDirections.actionHomeSearchFragmentToProductDetailFragment(
                        productId
                    ), R.id.homeSearchFragment
                )
            }
        }
    }
    private fun navigateToStoreDetail(storeId: Int) {
        when {
            navController != null -> {
                navController.navigateSafe(
                    HomeSearchFragmentDirections.actionHomeSearchFragmentToStoreDetailFragment(
                        storeId.toString()
                    ), R.id.homeSearchFragment
                )
            }
        }
    }
    private fun navigateToEventDetail(eventId: String) {
        when {
            navController != null -> {
                navController.navigateSafe(
                    HomeSearchFragmentDirections.actionHomeSearchFragmentToEventDetailFragment(
                        eventId
                    ), R.id.homeSearchFragment
                )
            }
        }
    }
    private fun navigateToInformalEventDetail(eventId: String) {
        when {
            navController != null -> {
                navController.navigateSafe(
                    HomeSearchFragmentDirections.actionHomeSearchFragmentToInformalEventDetailFragment(
                        eventId
                    ), R.id.homeSearchFragment
                )
            }
        }
    }

    private fun navigateToSearchProduct(section_id: Int? = null, category: String? = null) {
        when {
            navController != null -> {
                navController.navigateSafe(
                    HomeSearchFragmentDirections.actionHomeSearchFragmentToSearchProductFragment(productType = category),
                    R.id.homeSearchFragment
                )
            }
        }
    }
}
