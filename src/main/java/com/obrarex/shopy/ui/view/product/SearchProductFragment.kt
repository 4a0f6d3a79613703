/*
 * Shows a two-column grid of products found by title and narrowed by vendor, type, price range and
 * sort order, loaded one cursor page at a time. Every load goes through getProducts, which sends
 * the one shared query object to the view model. The productListData observer then appends the
 * page, and the pageInfoData observer stores the next cursor and whether more pages remain.
 * Typing, the filter dialog's onDismiss and the scroll listener all change that same query before
 * calling getProducts. The first two reset the cursor and clear the view model's data first, while
 * scrolling sets the cursor to the last one received.
 */
package com.obrarex.shopy.ui.view.product

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.obrarex.shopy.R
import com.obrarex.shopy.data.CartProvider
import com.obrarex.shopy.data.SessionProvider
import com.obrarex.shopy.data.network.api.model.body.ListProductsTitleBody
import com.obrarex.shopy.databinding.FragmentSearchProductBinding
import com.obrarex.shopy.internal.extensions.makeHidden
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.extensions.toNumberFormat
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxEvent
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.listener.PaginationListener
import com.obrarex.shopy.ui.view.HomeFlowFragmentDirections
import com.obrarex.shopy.ui.view.base.ScopedFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * showFilters hands this fragment to FiltersDialog, so the chosen filters can come back through
 * onDismiss.
 */
class SearchProductFragment : ScopedFragment(), OnDismissListener {

    /**
     * Set in onCreateView; any use before then throws because it is lateinit.
     */
    private lateinit var binding: FragmentSearchProductBinding

    /**
     * The activity-level host controller, used only for destinations outside this flow; it is null
     * while the fragment has no activity.
     */
    private val mainNavController: NavController? by lazy {
        activity?.findNavController(R.id.main_nav_host_fragment)
    }
    private val navController: NavController? by lazy {
        findNavController()
    }
    internal val viewModel: ProductViewModel by viewModel()
    private val args: SearchProductFragmentArgs by navArgs()

    private var searchText = ""
    /**
     * True from getProducts until productListData delivers a page. The scroll listener reads it
     * through isLoading, so no second page is requested while one is in flight.
     */
    var currentLoading = false
    private var adapter: BindableAdapter =
        BindableAdapter(mutableListOf())

    /**
     * Both come from pageInfoData: lastPage stops pagination, and lastItemSearch is the cursor for
     * the next page.
     */
    var lastPage = false
    var lastItemSearch = ""

    /**
     * The pending debounced search; it is kept so the next edit can cancel it.
     */
    private var workRunnable: Runnable? = null
    /**
     * Bound to the main looper, so the debounced search runs on the UI thread and may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Cleared just before opening a product's detail, so the next view creation and the next text
     * change skip fetching.
     */
    private var reload = true

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Debounces typing: each edit cancels the pending runnable and posts a new one 1000 ms
        // later. Typing "shoe" quickly therefore sends a single request for "shoe", one second
        // after the last key.
        override fun afterTextChanged(p0: Editable?) {
            binding.clNoProducts.visibility = View.GONE
            // Clear if there is any message left
            workRunnable?.let { handler.removeCallbacks(it) }

            workRunnable = Runnable {
                searchText = p0.toString()
                queries.q.title = searchText
                // When reload is false, the text is still written into the query but nothing is
                // fetched, and reload is re-armed for later edits.
                if (reload) {
                    // A new title starts from the first page, as a new filter does in onDismiss.
                    queries.q.after = ""
                    viewModel.clearData()
                    getProducts()
                }
                reload = true
            }

            workRunnable?.let { handler.postDelayed(it, 1000) }

        }
    }

    /**
     * Created by initListeners, which must run before onViewCreated writes the store arguments
     * into it.
     */
    lateinit var queries: ListProductsTitleBody
    private var productType: String? = ""
    private var productVendor: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        RxBus.post(RxEvent.ShowNavBar(true))

        // Empty or missing arguments keep the "" defaults. These are read before initListeners
        // because it copies them into a newly built query.
        args.productVendor?.let { if (it.isNotEmpty()) productVendor = it }
        args.productType?.let { if (it.isNotEmpty()) productType = it }

        initListeners()
        // A search started inside a store (StoreDetail) hands its text on as "query", and the
        // store and row that scope it.
        queries.q.storeId = arguments?.getString("store_id")
        queries.q.sectionStoreId = arguments?.getString("section_store_id")
        arguments?.getString("query")?.let { if (it.isNotEmpty()) binding.etSearch.setText(it) }
        initObservers()
        fillCartQuantity()
        if (reload)
            getProducts()
    }

    /**
     * Builds the query on the first view creation: CREATED_AT order, current vendor and type, page
     * size 20, empty cursor; later view creations keep the existing query and only empty its cursor.
     */
    private fun initListeners(): FragmentSearchProductBinding {
        val query = ListProductsTitleBody.Query(
            false,
            "",
            OrderByFilters.CREATED_AT.name,
            "",
            "",
            "",
            true,
            productVendor ?: "",
            productType ?: "",
            "",
            20
        )

        if (::queries.isInitialized) queries.q.after = "" else queries = ListProductsTitleBody(query)
        // Turns the order label into two lines, with the last word alone on the second. Tracing "A
        // B C" gives " A", then " A B", then " A B\nC". A one-word label here becomes "\nA",
        // whereas onDismiss keeps a single word as it is.
        val splitText = OrderByFilters.CREATED_AT.value.split(" ")
        var parseText = ""
        for ((index, text) in splitText.withIndex()) {
            parseText = if (index == splitText.size - 1) {
                parseText.plus("\n").plus(text)
            } else {
                parseText.plus(" ").plus(text)
            }
        }

        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.etSearch.addTextChangedListener(watcher)

        binding.tvOrderDetails.text = parseText

        binding.ivFilter.setOnClickListener {
            showFilters()
        }

        binding.ivOpenCart.setOnClickListener {
            RxBus.post(RxEvent.OpenCartEvent())
        }

        val context = context
        // Two columns; the same manager is given to PaginationListener so it can see the scroll
        // position.
        val manager = GridLayoutManager(context, 2)
        binding.rvProducts.layoutManager = manager
        binding.rvProducts.adapter = adapter


        binding.rvProducts.addOnScrollListener(object : PaginationListener(manager) {
            // Continues from the cursor saved by pageInfoData without clearing data, so the new
            // page is appended.
            override fun loadMoreItems() {
                queries.q.after = lastItemSearch
                getProducts()
            }

            override fun isLastPage(): Boolean {
                return lastPage
            }

            override fun isLoading(): Boolean {
                return currentLoading
            }
        })


        return binding
    }

    private fun initObservers(): ProductViewModel {
        // Requests the filter list and the cart before the observers are attached to the view
        // lifecycle.
        viewModel.apply {
            getAllFilters()
            getMyCart()
            // Shows the number of cart line edges, while fillCartQuantity shows summed quantities
            // in the same views; whichever emits last sets the badge.
            cart.observe(viewLifecycleOwner) {
                binding.layoutCartQuantity.visibility =
                    if (it!!.lines.edges.isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvCartQuantity.visibility =
                    if (it.lines.edges.isEmpty()) View.GONE else View.VISIBLE
                binding.tvCartQuantity.text = it.lines.edges.size.toString()
            }
            // Appends each delivered list to the adapter. The results count is the size of that
            // delivered list only.
            productListData.observe(viewLifecycleOwner) {
                binding.progress.visibility = View.GONE
                currentLoading = false
                adapter.addItems(it)
                binding.rvProducts.visibility = View.VISIBLE
                binding.tvExploreResults.text =
                    requireContext().getString(R.string.results, it.size.toNumberFormat())
            }
            // contentIfNotHandled is null once the event has been consumed, for example when it is
            // delivered again to a new view; the grid is then shown.
            noProducts.observe(viewLifecycleOwner) {
                it.contentIfNotHandled?.let { noProducts ->
                    binding.clNoProducts.visibility = if (noProducts) View.VISIBLE else View.GONE
                    binding.tvNoGroupsTitle.text = requireContext().getString(
                        R.string.no_products,
                        binding.etSearch.text
                    )
                    binding.rvProducts.visibility = if (noProducts) View.GONE else View.VISIBLE
                } ?: let {
                    binding.clNoProducts.visibility = View.GONE
                    binding.rvProducts.visibility =
                        View.VISIBLE
                }
            }
            // reload is cleared before navigating, so returning to this screen does not refetch
            // and keeps the list.
            navigateProductDetail.observe(viewLifecycleOwner) {
                it.contentIfNotHandled?.let { id ->
                    reload = false
                    navigateToProductDetail(id)
                }
            }
            // When hasNextPage is false, lastPage becomes true and the scroll listener stops
            // asking for pages.
            pageInfoData.observe(viewLifecycleOwner) {
                it.contentIfNotHandled?.let { pageInfo ->
                    lastPage = !pageInfo.hasNextPage
                    lastItemSearch = pageInfo.endCursor
                }

            }
            // After filters are saved, the vendor and type passed as arguments are set again as
            // home filters, but only if they are non-empty.
            filterSaved.observe(viewLifecycleOwner) {
                it.contentIfNotHandled?.let { isSaved ->
                    var isVendor = args.productVendor.isNullOrEmpty()
                    if (isVendor.not()) {
                        viewModel.setFiltersHome(VendorFilters.FILTER_PRODUCT_VENDOR.value, args.productVendor ?: "")
                    }
                    var isType = args.productType.isNullOrEmpty()
                    if (isType.not()) {
                        viewModel.setFiltersHome(VendorFilters.FILTER_PRODUCT_TYPE.value, args.productType ?: "")
                    }

                }
            }
        }

        return viewModel
    }

    /**
     * Runs in this fragment's coroutine scope. It shows progress and marks loading before the
     * request; both are undone in the productListData observer.
     */
    fun getProducts() = launch {
        binding.progress.visibility = View.VISIBLE
        currentLoading = true
        viewModel.getProducts(queries)
    }

    private fun navigateToProductDetail(id: String) {
        navController?.navigateSafe(
            SearchProductFragmentDirections.actionSearchProductFragmentToProductDetailFragment(
                id
            ), R.id.searchProductFragment
        )
    }

    private fun showFilters() {
        val dialog = FiltersDialog(viewModel, this)
        dialog.show(childFragmentManager, null)
    }

    private fun navigateToCart() {
        navController?.navigateSafe(
            SearchProductFragmentDirections.actionSearchProductFragmentToCartFragment(), R.id.searchProductFragment
        )
    }

    private fun navigateToLogin() {
        mainNavController?.navigateSafe(
            HomeFlowFragmentDirections.actionHomeFlowFragmentToAuthenticationNavigation(),
            R.id.homeFlowFragment
        )
    }

    private fun isLoggedIn(): Boolean {
        return SessionProvider().user != null
    }

    /**
     * Only for a signed-in user. The badge is the sum of line-item quantities, so lines with
     * quantities 2 and 3 show "5"; an empty list hides the badge.
     */
    private fun fillCartQuantity() {
        if (isLoggedIn()) {
            CartProvider().checkoutMutableData.observe(viewLifecycleOwner) { mCart ->
                mCart?.let {
                    mCart.lineItems?.let { lineItems ->
                        if (lineItems.isNotEmpty()) {
                            makeVisible(binding.layoutCartQuantity)
                            makeVisible(binding.tvCartQuantity)
                            binding.tvCartQuantity.text =
                                lineItems.sumBy { item -> item.quantity }.toString()
                        } else {
                            makeHidden(binding.layoutCartQuantity)
                            makeHidden(binding.tvCartQuantity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies each returned pair by its key; keys that match none of the filter cases are ignored.
     */
    override fun onDismiss(filters: List<Pair<String, String>>) {
        filters.forEach {
            when (it.first) {
                VendorFilters.FILTER_PRODUCT_VENDOR.value -> {
                    productVendor = it.second
                    queries.q.productVendor = it.second
                }
                VendorFilters.FILTER_PRODUCT_TYPE.value -> {
                    productType = it.second
                    queries.q.productType = it.second
                }
                // The shown range "6.500-38.000" goes out without thousands dots: "6500-38000".
                VendorFilters.FILTER_PRODUCT_PRICE.value -> queries.q.variantsPrice = it.second.replace(".", "")
                // The label is split onto two lines as in initListeners, but a one-word label is
                // kept unchanged. The sort key is the name of the OrderByFilters entry whose value
                // equals the label; a label matching none leaves the previous key.
                VendorFilters.FILTER_ORDER_BY.value -> {
                    var parseText = ""
                    val splitText = it.second.split(" ")
                    if (splitText.size > 1) {
                        for ((index, text) in splitText.withIndex()) {
                            parseText = if (index == splitText.size - 1) {
                                parseText.plus("\n").plus(text)
                            } else {
                                parseText.plus(" ").plus(text)
                            }
                        }
                    } else {
                        parseText = splitText.first()
                    }
                    binding.tvOrderDetails.text = parseText
                    when (it.second) {
                        OrderByFilters.PRODUCT_TYPE.value -> {
                            queries.q.sortKey = OrderByFilters.PRODUCT_TYPE.name
                        }
                        OrderByFilters.BEST_SELLING.value -> {
                            queries.q.sortKey = OrderByFilters.BEST_SELLING.name
                        }
                        OrderByFilters.CREATED_AT.value -> {
                            queries.q.sortKey = OrderByFilters.CREATED_AT.name
                        }
                        OrderByFilters.PRICE.value -> {
                            queries.q.sortKey = OrderByFilters.PRICE.name
                        }
                        OrderByFilters.RELEVANCE.value -> {
                            queries.q.sortKey = OrderByFilters.RELEVANCE.name
                        }
                        OrderByFilters.TITLE.value -> {
                            queries.q.sortKey = OrderByFilters.TITLE.name
                        }
                        OrderByFilters.VENDOR.value -> {
                            queries.q.sortKey = OrderByFilters.VENDOR.name
                        }
                    }
                }
            }
        }
        // Any filter change restarts from the first page with cleared data, even when the dialog
        // returned no pairs.
        queries.q.after = ""
        viewModel.clearData()
        getProducts()
    }
}
