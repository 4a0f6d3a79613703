/*
 * Shows one vendor's products in a two-column grid, loading them page by page through
 * ProductViewModel and reacting to its LiveData streams. onViewCreated wires the click and scroll
 * listeners, then the observers, then asks for the first page with a null cursor. Page info from
 * the view model sets the cursor and last-page flag that the scroll listener reads before asking
 * for more. The loading flag is raised before each request and cleared when products or an error
 * arrive. The favourite icon is toggled through FavouritesViewModel inside a coroutine.
 */
package com.obrarex.shopy.ui.view.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.FragmentInnerShopBinding
import com.obrarex.shopy.internal.extensions.loadCircleImage
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxEvent
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.listener.PaginationListener
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.obrarex.shopy.ui.view.favourites.FavouritesViewModel
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.viewModel

class InnerShopFragment : ScopedFragment() {

    private lateinit var binding: FragmentInnerShopBinding
    private val args: InnerShopFragmentArgs by navArgs()
    private val viewModel: ProductViewModel by viewModel()
    private val favouritesViewModel: FavouritesViewModel by viewModel()
    private val navController by lazy { findNavController() }
    /**
     * One adapter serves the whole screen, and each page is appended to it, so products pile up
     * across pages.
     */
    private var adapter = BindableAdapter(mutableListOf())
    /**
     * Starts false and is flipped only after a successful backend call, so the icon tracks local
     * toggles rather than a value read from the server.
     */
    private var isFavorite = false

    /**
     * Cursor for the next page, taken from endCursor; null asks for the first page.
     */
    var lastItemSearch: String? = null
    var lastPage = false
    /**
     * Starts true so isLoading reports a load in progress until the first page or an error
     * arrives.
     */
    var loading = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentInnerShopBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initObservers()
        // The first request passes a null cursor; later pages come from loadMoreItems.
        viewModel.getProductsVendor(args.vendorId, null)
    }

    private fun initListeners() = binding.apply {
        ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        ivFavorite.setOnClickListener {
            setFavorite()
        }

        ivOpenCart.setOnClickListener {
            RxBus.post(RxEvent.OpenCartEvent())
        }

        val layoutManagerOfRecyclerView = GridLayoutManager(context, 2)
        rvProducts.layoutManager = layoutManagerOfRecyclerView

        rvProducts.adapter = adapter

        rvProducts.addOnScrollListener(object :
            PaginationListener(layoutManagerOfRecyclerView) {
            override fun loadMoreItems() {
                // Raised before the request so isLoading is true while this page is pending; it is
                // cleared by the products or error observer.
                loading = true
                viewModel.getProductsVendor(args.vendorId, lastItemSearch)
            }

            override fun isLastPage(): Boolean {
                return lastPage
            }

            override fun isLoading(): Boolean {
                return loading
            }
        })
    }

    private fun initObservers() = viewModel.apply {
        error.observe(viewLifecycleOwner, {
            binding.progressBar.visibility = View.GONE
            // Clearing the flag on error lets a later scroll try the request again.
            loading = false
            it.getContentIfNotHandled()?.let { error ->
                alert(error) {
                    positiveButton(android.R.string.ok) { dialog ->
                        dialog.dismiss()
                    }
                }.show()
            }
        })

        loadImage.observe(viewLifecycleOwner, {
            binding.progressBar.visibility = View.GONE
            it.getContentIfNotHandled()?.let { image ->
                binding.ivVendor.loadCircleImage(image)
            }
        })

        filterCategory.observe(viewLifecycleOwner, {
            binding.progressBar.visibility = View.GONE
            binding.rvFilterCategories.adapter = BindableAdapter(it.first)
            val position = it.second
            // The incoming position is shifted down by one and floored at zero: position 3 scrolls
            // to 2, while 0 or 1 scrolls to 0.
            position.minus(1).let { pos ->
                if (pos <= 0)
                    binding.rvFilterCategories.scrollToPosition(0)
                else
                    binding.rvFilterCategories.scrollToPosition(pos)
            }
        })

        productListData.observe(viewLifecycleOwner, { event ->
            loading = false
            // Appends rather than replaces, and frees the listener for the next page.
            adapter.addItems(event)
        })

        searchFilterCategory.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let {
                // Reacting to a category filter change, this asks again from the first page with a
                // null cursor.
                viewModel.getProductsVendor(args.vendorId, null)
            }
        })

        navigateProductDetail.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                navigateToProductDetail(it)
            }
        })

        pageInfoData.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { pageInfo ->
                lastPage = !pageInfo.hasNextPage
                lastItemSearch = pageInfo.endCursor
            }
        })
    }

    /**
     * The current destination id is passed along with the action to navigateSafe.
     */
    private fun navigateToProductDetail(idProduct: String) = navController.navigateSafe(
        InnerShopFragmentDirections.actionInnerShopFragmentToProductDetailFragment(idProduct),
        R.id.innerShopFragment
    )

    private fun setFavorite() = launch {
        // The backend toggles the mark; the icon follows only when the call succeeds.
        val resource = favouritesViewModel.addProductToFavourite(args.vendorId)
        // On failure, any error message is shown and both the flag and the icon stay as they were.
        if (!resource.isSuccessful) {
            resource.error?.message?.let { alert(it) { positiveButton(android.R.string.ok) { dialog -> dialog.dismiss() } }.show() }
            return@launch
        }
        isFavorite = !isFavorite
        // The icon is chosen from the flag just flipped, so it shows the state after the
        // successful call.
        binding.ivFavorite.setImageResource(
            if(isFavorite)
                R.drawable.favoritos_selected
            else
                R.drawable.favoritos_unselected
        )
    }
}
