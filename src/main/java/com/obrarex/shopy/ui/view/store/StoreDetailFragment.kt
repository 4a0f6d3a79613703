/*
 * Shows one store's page: it loads the store feed for the id from the navigation arguments, fills
 * the header views with the store's details, and lists the store's categories as product sections
 * in a RecyclerView. fetchFeed runs the view model request in the fragment's coroutine scope and
 * posts any successful result to homeFeedResponse. The observer set in onViewCreated then fills
 * the header and replaces the adapter's sections. Taps from the adapter go through onItemClick,
 * which opens either product detail or product search based on the item type. Pressing Enter in
 * the search box also opens product search.
 */
package com.obrarex.shopy.ui.view.store

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obrarex.shopy.R
import com.obrarex.shopy.data.HomeSectionType
import com.obrarex.shopy.data.ResourceType
import com.obrarex.shopy.data.db.entity.StoreEntity
import com.obrarex.shopy.data.network.api.model.response.success.Banner
import com.obrarex.shopy.data.network.api.model.response.success.HomeBaseSection
import com.obrarex.shopy.data.network.api.model.response.success.HomeFeedResponse
import com.obrarex.shopy.data.network.api.model.response.success.HomeSection
import com.obrarex.shopy.data.network.api.model.response.success.Item
import com.obrarex.shopy.data.network.api.model.response.success.Promotion
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.ui.adapter.HomeFeedAdapter
import com.obrarex.shopy.ui.view.base.ScopedFragment

import java.util.Locale

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class StoreDetailFragment : ScopedFragment() {

    private val navController by lazy { findNavController() }

    /**
     * Supplies the store id, which is used both for the fetch and as the store_id passed to
     * search.
     */
    private val args : StoreDetailFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView through initRecyclerView. onCreateView runs before onViewCreated
     * registers the observer, so the adapter exists before updateAdapter first uses it.
     */
    private lateinit var myAdapter : HomeFeedAdapter
    private val storeViewModel : StoreViewModel by viewModel()

    /**
     * The adapter reports a type string and the tapped object. The type is lowercased before it is
     * compared with the HomeSectionType values. Each branch casts value to the class that matches
     * its type, so a mismatched pair throws ClassCastException.
     */
    private val onItemClick: (String?, Any) -> Unit = { item, value ->
        when {
            item?.lowercase(Locale.getDefault()) == HomeSectionType.SECTION_PRODUCT.type -> {
                val section = value as HomeSection
                navigateToSearchProduct("", section.id)
            }
            // Store and promotion sections, and store items, are matched here so that they do
            // nothing instead of falling into else.
            item?.lowercase(Locale.getDefault()) == HomeSectionType.SECTION_PROMOTION.type ||
                    item?.lowercase(Locale.getDefault()) == HomeSectionType.SECTION_STORE.type ||
                    item?.lowercase(Locale.getDefault()) == HomeSectionType.ITEM_STORE.type -> {
                // Do Nothing
            }
            item?.lowercase(Locale.getDefault()) == HomeSectionType.ITEM_PROMOTION.type -> {
                val promotion = value as Promotion
                // Only promotions whose resourceType is the product value navigate, and only when
                // resourceId is not null.
                if (promotion.resourceType == ResourceType.PRODUCT.value) {
                    promotion.resourceId?.let { navigateToProductDetail(it.toString()) }
                }
            }
            // Banners follow the same product-only rule as promotions.
            item?.lowercase(Locale.getDefault()) == HomeSectionType.ITEM_BANNER.type -> {
                val banner = value as Banner
                if (banner.resourceType == ResourceType.PRODUCT.value) {
                    banner.resourceId?.let { navigateToProductDetail(it.toString()) }
                }
            }
            item?.lowercase(Locale.getDefault()) == HomeSectionType.ITEM_PRODUCT.type -> {
                val product = value as Item
                navigateToProductDetail(product.id.toString())
            }
            else -> {
                // Cuando el itemViewType es nulo, se espera que el valor sea de tipo HomeSection
                if (item == null) {
                    val section = value as HomeSection
                    navigateToSearchProduct("", section.id)
                }
            }
        }
    }

    private fun navigateToProductDetail(productId: String) {
        // Uses navigateSafe with this fragment's destination id, unlike navigateToSearchProduct,
        // which calls navigate directly.
        navController?.navigateSafe(
                StoreDetailFragmentDirections.actionStoreDetailFragmentToProductDetailFragment(productId),
                R.id.storeDetailFragment
        )
    }

    private fun navigateToSearchProduct(query : String?, sectionId : Int? = null) {
        // Each search opens with this store's id. The section id is converted to a string, so 7
        // becomes "7" and null stays null. taxon_id and section_id are always passed as null.
        val bundle = bundleOf()
        bundle.putString("store_id", args.id)
        bundle.putString("section_store_id", sectionId?.toString())
        bundle.putString("taxon_id", null )
        bundle.putString("query", query)
        bundle.putString("section_id", null)
        navController?.navigate(R.id.searchProductFragment, bundle)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_store_detail, container, false)
        // Wires the list, the search key listener and the toolbar before returning the inflated
        // view.
        return initViews(view)
    }

    private fun initViews(view: View): View {
        val rvStorDetail = view.findViewById<RecyclerView>(R.id.rv_store_detail)
        initRecyclerView(rvStorDetail)
        setListeners(view)

        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        setupActionbar(toolbar)

        return view
    }

    private fun initRecyclerView(rvStores: RecyclerView): RecyclerView {
        myAdapter = HomeFeedAdapter(onItemClick)
        rvStores.layoutManager = LinearLayoutManager(rvStores.context)
        rvStores.adapter = myAdapter
        return rvStores
    }

    private fun setListeners(view: View): View {
        // Key listeners receive both the down and the up event for Enter. Acting only on
        // ACTION_DOWN opens search once per press, and returning true consumes the key.
        view.findViewById<AppCompatEditText>(R.id.et_search).setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                // Llama a navigateToSearchProduct y retorna true
                navigateToSearchProduct(view.findViewById<AppCompatEditText>(R.id.et_search).text.toString())
                true
            } else {
                // Retorna false si no es el evento KEYCODE_ENTER
                false
            }
        }


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before the observer is added. This is not a race, because postValue
        // delivers on the main thread after this method returns.
        fetchFeed()
        // Observa cambios en la respuesta de la API
        storeViewModel.homeFeedResponse.observe(viewLifecycleOwner) { feed ->
            feed.data.store?.let { fillStoreData(it) }
            // Each category row of the store becomes a product section, titled with its name.
            updateAdapter(feed.data.categoriesWithProducts.map { HomeSection(it.id.toIntOrNull(), HomeSectionType.SECTION_PRODUCT.type, emptyList(), it.name) })
        }
    }

    /**
     * A failed result returns silently and nothing is rendered. Success with null data is also
     * skipped.
     */
    private fun fetchFeed() = launch {
        val result = storeViewModel.fetchStoreById(args.id)
        if (!result.isSuccessful) return@launch

        // The cast needs the result data to be a HomeFeedResponse or null, or it throws.
        val data = result.data as HomeFeedResponse?
        data?.let {
            storeViewModel.homeFeedResponse.postValue(it)
        }
    }

    // Función para actualizar el adaptador con la nueva lista de secciones
    private fun updateAdapter(baseSections: List<HomeBaseSection>) {
        // Hands the adapter a new mutable copy rather than the mapped list itself.
        myAdapter?.updateData(baseSections.toMutableList())
    }

    private fun fillStoreData(store: StoreEntity): StoreEntity {
        // requireView is safe here only because this is reached from an observer bound to
        // viewLifecycleOwner, which runs while the view exists.
        requireView().findViewById<TextView?>(R.id.tv_title)?.text = store.name
        requireView().findViewById<TextView?>(R.id.tv_title_toolbar)?.text = store.name
        requireView().findViewById<TextView?>(R.id.tv_categories)?.text = store.metaKeywords
        requireView().findViewById<TextView?>(R.id.tv_status)?.text = store.workingStatus

        // Only the exact string "Cerrado" gives red. Every other status, including unknown ones,
        // gives green.
        requireView().findViewById<TextView?>(R.id.tv_status)?.setTextColor(
                when (store.workingStatus) {
                    "Abierto" -> ContextCompat.getColor(requireContext(), R.color.open_green)  // Color verde para abierto
                    "Cerrado" -> ContextCompat.getColor(requireContext(), R.color.closed_red)  // Color rojo para cerrado
                    else -> ContextCompat.getColor(requireContext(), R.color.open_green)  // Color verde para estado desconocido
                }
        )

        // Each badge shows only when a shipping method name matches the given text exactly,
        // including case.
        requireView().findViewById<TextView?>(R.id.tv_is_delivery)?.visibility = if (hasShippingMethod(store, "Correos de Costa Rica")) View.VISIBLE else View.GONE
        requireView().findViewById<TextView?>(R.id.tv_is_pickup)?.visibility = if (hasShippingMethod(store, "Recoger en tienda")) View.VISIBLE else View.GONE

        var texto = ""

        // Each taxon name is followed by a space, so ["A", "B"] becomes "A B ". Null taxons leave
        // the text empty, and the result replaces the metaKeywords set above.
        store.taxons?.forEach { taxon ->
            texto += taxon.name + " "
        }
        requireView().findViewById<TextView?>(R.id.tv_categories)?.text = texto

        requireView().findViewById<TextView?>(R.id.tv_horarios)?.text = store.location

        return store
    }

    private fun hasShippingMethod(store: StoreEntity, shippingMethodName: String): Boolean {
        // A store with a null shippingMethods list counts as not offering the method.
        return store.shippingMethods?.any { it.name == shippingMethodName } ?: false
    }
}
