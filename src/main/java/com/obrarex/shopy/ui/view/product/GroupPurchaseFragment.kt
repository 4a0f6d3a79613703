/*
 * Shows the groups that exist for one product and lets the user create a group or join one,
 * passing each choice through dialogs to the shared ProductViewModel and on to checkout.
 * onViewCreated wires the click listeners and then the observers. The productDetailsData observer
 * requests the product's groups and fills product, isSuper, groupSize and one of the two purchase
 * dialogs, which later clicks and events read. When an error mentions an address, the user is sent
 * to AddAddressActivity, and its result either resumes the join flow or offers the no-address
 * dialog.
 */
package com.obrarex.shopy.ui.view.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obrarex.shopy.R
import com.obrarex.shopy.app.ShopyApplication
import com.obrarex.shopy.data.network.api.model.response.success.CartBody
import com.obrarex.shopy.data.network.api.model.response.success.OptionsSearch
import com.obrarex.shopy.data.network.api.model.response.success.OptionsValues
import com.obrarex.shopy.data.network.api.model.response.success.Product
import com.obrarex.shopy.data.network.api.model.response.success.ProductMetafieldValue
import com.obrarex.shopy.data.network.api.model.response.success.ShippingRatesValues
import com.obrarex.shopy.databinding.FragmentGroupPurchaseBinding
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.dp
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductGroupIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.SimpleTextsIVT
import com.obrarex.shopy.ui.decorator.GridItemSpaceDecorator
import com.obrarex.shopy.ui.view.addresses.AddAddressActivity
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.obrarex.shopy.ui.view.homeGroup.JoinGroupDialog
import com.obrarex.shopy.ui.view.welcome.NoDirectionsActions
import com.obrarex.shopy.ui.view.welcome.NoDirectionsDialog
import com.google.gson.Gson
import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements NoDirectionsActions so that the NoDirectionsDialog shown from directionResult can
 * call back into onAddInfo.
 */
class GroupPurchaseFragment : ScopedFragment(), NoDirectionsActions {

    private lateinit var binding: FragmentGroupPurchaseBinding
    private val args: GroupPurchaseFragmentArgs by navArgs()
    private val navController: NavController by lazy { findNavController() }
    private val viewModel: ProductViewModel by viewModel()
    /**
     * Lazy because building the dialog needs requireContext(), which is only valid once the
     * fragment is attached; it is created on first show or dismiss.
     */
    private val progress by lazy { requireContext().customProgressBarDialog() }
    /**
     * Assigned only by the productDetailsData observer; the create-group click and the
     * showVariantsIfHas observer read it and expect that data to have arrived.
     */
    private lateinit var product: Product
    /**
     * Taken from groupParticipants in the product metafield, or 0 when the product has no
     * metafield.
     */
    private var groupSize: Int = 0
    private var isSuper: Boolean = false
    /**
     * The productDetailsData observer creates only one of these two dialogs, chosen by whether
     * getVariants returns an empty string. Every place that shows one uses the same test, so it
     * always shows the dialog that was built. directCheckout also replaces groupPurchaseDialog.
     */
    private lateinit var groupPurchaseDialog: GroupPurchaseDialog
    private lateinit var singlePurchaseDialog: SinglePurchaseDialog
    private var groupToJoin: ProductGroupIVT? = null
    /**
     * Built by the joinGroup observer and null before that, so the ?. calls that show or dismiss
     * it do nothing until a group has been picked.
     */
    private var joinGroupDialog: JoinGroupDialog? = null

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. The same launcher serves both the error alert and onAddInfo,
     * so every return from AddAddressActivity lands here.
     */
    val directionResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null) {
                // RESULT_OK means an address was added, so the interrupted join continues; any
                // other result offers NoDirectionsDialog, whose onAddInfo callback can launch the
                // screen again.
                if (result.resultCode == Activity.RESULT_OK) {
                    // A set groupToJoin with variants needs a variant chosen first; otherwise the
                    // stored joinGroupDialog is shown again, if one exists.
                    if (groupToJoin != null && groupToJoin?.hasVariants!!) {
                        ProductVariantsDialog(groupToJoin!!, null, productViewModel = viewModel).show(
                            childFragmentManager,
                            null
                        )
                    } else {
                        joinGroupDialog?.show(childFragmentManager, null)
                    }
                } else {
                    NoDirectionsDialog(this).show(childFragmentManager, null)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGroupPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initObservers()
    }

    private fun initListeners() = binding.apply {
        ivBack.setOnClickListener { navController.navigateUp() }
        // 7.dp() converts 7 to pixels for the spacing between grid items of the groups list.
        rvGroups.addItemDecoration(GridItemSpaceDecorator(7.dp()))
        clCreateGroup.setOnClickListener {
            // Taps are ignored while progressBar is visible. In this file only the error and
            // groupsOfProduct observers hide it, after product data has been requested.
            if (progressBar.visibility != VISIBLE) {
                if (isSuper) {
                    // Super groups skip the variant dialogs and use the product's first variant
                    // with quantity 1, so the product must have at least one variant edge.
                    val cartBody =
                        CartBody(
                            merchandiseId = product.variants.edges.first().node.id,
                            quantity = 1
                        )
                    CreateSuperGroupDialog(
                        product,
                        cartBody,
                        viewModel
                    ).show(childFragmentManager, null)
                } else {
                    // Same test productDetailsData used to build the dialog: an empty title value
                    // means singlePurchaseDialog was built, anything else means
                    // groupPurchaseDialog.
                    if (getVariants(product.options).isEmpty()) {
                        singlePurchaseDialog.show(childFragmentManager, null)
                    } else {
                        groupPurchaseDialog.show(childFragmentManager, null)
                    }
                }
            }
        }
    }

    private fun initObservers() = viewModel.apply {
        // Starts the chain. productDetailsData then requests the groups and prepares the purchase
        // dialogs.
        getProduct(args.productId.toString())
        error.observe(viewLifecycleOwner) {
            // Any error ends both loading indicators before the message is read, even when the
            // content is null.
            binding.progressBar.visibility = GONE
            progress.dismiss()
            // A message containing either spelling is treated as an address problem. The join
            // dialog is closed and the alert's second button opens AddAddressActivity through
            // directionResult.
            it.contentIfNotHandled?.let { error: String ->
                if (error.contains("direccion") || error.contains("dirección")) {
                    joinGroupDialog?.dismiss()
                    requireActivity().alert(error) {
                        positiveButton(requireContext().getString(R.string.close_action)) { it.dismiss() }
                        negativeButton(requireContext().getString(R.string.create_action)) {
                            Intent(
                                requireContext(),
                                AddAddressActivity::class.java,
                            ).also {
                                directionResult.launch(it)
                            }
                            it.dismiss()
                        }
                    }.show()
                } else requireActivity().alert(error) {
                    positiveButton(android.R.string.ok) { it.dismiss() }
                }.show()
            }
        }
        loader.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { isOpen ->
                if (isOpen) progress.show() else progress.dismiss()
            }
        }
        groupsOfProduct.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = GONE
            // toMutableList gives a new list, so inserting the header at index 0 leaves the
            // emitted list unchanged. An empty list still gets a header with the empty-state
            // texts, so the adapter always has at least one item.
            it.contentIfNotHandled?.toMutableList()?.let { groupsList ->
                if (groupsList.isEmpty()) {
                    groupsList.add(
                        0, SimpleTextsIVT(
                            title = ShopyApplication.appContext
                                .getString(R.string.join_super_group_created_empty),
                            subTitle = ShopyApplication.appContext
                                .getString(R.string.min_people_super_empty)
                        )
                    )
                } else {
                    if (isSuper) {
                        groupsList.add(
                            0, SimpleTextsIVT(
                                title = ShopyApplication.appContext
                                    .getString(R.string.join_super_group_created),
                                subTitle = ShopyApplication.appContext
                                    .getString(R.string.min_people_super)
                            )
                        )
                    } else {
                        groupsList.add(
                            0, SimpleTextsIVT(
                                title = ShopyApplication.appContext
                                    .getString(R.string.join_group_created),
                                subTitle = ShopyApplication.appContext
                                    .getString(R.string.min_people)
                            )
                        )
                    }
                }
                // A new adapter is set on each emission, replacing the whole list instead of
                // updating items.
                binding.rvGroups.adapter = BindableAdapter(groupsList)
            }
        }
        productDetailsData.observe(viewLifecycleOwner) {
            // Requested before isSuper is recomputed below, and the groups header uses isSuper
            // when the groups arrive.
            getGroupsOfProduct(args.productId.toString())
            product = it
            val metafieldGroup = it.metafield
            // isSuper and groupSize are parsed from the same metafield JSON. Without a metafield
            // the product counts as a regular group with size 0.
            isSuper = if (metafieldGroup != null) {
                val valueGroup = Gson().fromJson(
                    metafieldGroup.value,
                    ProductMetafieldValue::class.java
                )
                productIsSuper(
                    valueGroup.groupType
                )
            } else false
            val metafield = it.metafield
            groupSize = if (metafield != null) {
                Gson().fromJson(metafield.value, ProductMetafieldValue::class.java)
                    .groupParticipants
            } else 0
            if (getVariants(it.options).isEmpty()) {
                singlePurchaseDialog = SinglePurchaseDialog(
                    it,
                    viewModel
                )
                singlePurchaseDialog.setDialogType(if (isSuper) ProductPurchaseDialogType.SUPER_GROUP else ProductPurchaseDialogType.GROUP)
            } else {
                // groupSize minus one is passed; for example, groupParticipants 5 gives 4. The
                // cart body uses the first variant with quantity 1 until directCheckout supplies
                // another body.
                groupPurchaseDialog = GroupPurchaseDialog(
                    groupType = if (isSuper) ShippingRatesValues.SUPER_GROUP.value else ShippingRatesValues.GROUP.value,
                    groupSize - 1,
                    body = CartBody(
                        merchandiseId = it.variants.edges.first().node.id,
                        quantity = 1
                    ),
                    viewModel = viewModel
                )
                groupPurchaseDialog.setUserName(args.userName.toString())
            }
            // The create button label follows isSuper, so it is updated each time product details
            // arrive.
            if (isSuper) {
                binding.tvCreateGroup.text =
                    requireContext().getString(R.string.create_a_super_group)
            } else binding.tvCreateGroup.text =
                requireContext().getString(R.string.create_a_group)
        }
        // Rebuilds groupPurchaseDialog around the cart body from the view model and shows it at
        // once, replacing the one built from product details.
        directCheckout.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { cartBody: CartBody ->
                groupPurchaseDialog = GroupPurchaseDialog(
                    groupType = if (isSuper) ShippingRatesValues.SUPER_GROUP.value else ShippingRatesValues.GROUP.value,
                    groupSize - 1,
                    body = cartBody,
                    viewModel = viewModel
                )
                groupPurchaseDialog.setUserName(args.userName.toString())
                groupPurchaseDialog.show(
                    childFragmentManager,
                    null
                )
            }
        }
        goToCheckout.observe(viewLifecycleOwner) {
            progress.dismiss()
            // The returned cart id is used as the checkout id for a newly created purchase.
            it.contentIfNotHandled?.let { cartId: String ->
                navController.navigateSafe(
                    GroupPurchaseFragmentDirections
                        .actionGroupsOfProductsFragmentToCheckoutFragment(
                            checkoutId = cartId
                        ),
                    R.id.GroupsOfProductsFragment
                )
            }
        }
        goToCheckoutJoin.observe(viewLifecycleOwner) {
            progress.dismiss()
            // For a join, the pair carries the group id first and the checkout id second, and both
            // are passed to checkout.
            it.contentIfNotHandled?.let { joinDraft ->
                navController.navigateSafe(
                    GroupPurchaseFragmentDirections
                        .actionGroupsOfProductsFragmentToCheckoutFragment(
                            checkoutId = joinDraft.second, groupId = joinDraft.first
                        ),
                    R.id.GroupsOfProductsFragment
                )
            }
        }
        // joinGroupDialog is built for every group, even when the variants dialog opens instead,
        // so toJoinGroup and directionResult can show it later.
        joinGroup.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { group ->
                joinGroupDialog = JoinGroupDialog(
                    group = group,
                    viewModel = null,
                    productViewModel = viewModel
                )
                if (group.hasVariants) {
                    ProductVariantsDialog(
                        product = group,
                        homeViewModel = null,
                        productViewModel = viewModel
                    ).show(
                        childFragmentManager, null
                    )
                } else {
                    // Without variants, the view model drafts the cart body from the group's
                    // single variant id before the join dialog opens.
                    viewModel.draftCartBody(group.productVariantId)
                    joinGroupDialog?.show(
                        childFragmentManager,
                        null
                    )
                }
            }
        }
        toJoinGroup.observe(viewLifecycleOwner) {
            // Re-shows the stored join dialog; nothing happens if no group has been picked yet.
            if (it.contentIfNotHandled != null) joinGroupDialog?.show(
                childFragmentManager,
                null
            )
        }
        showVariantsIfHas.observe(viewLifecycleOwner) {
            // Repeats the non-super branch of the create-group click, setting the user name again
            // before showing the group dialog.
            if (it.contentIfNotHandled != null) {
                if (getVariants(product.options).isEmpty()) {
                    singlePurchaseDialog.show(
                        childFragmentManager,
                        null
                    )
                } else {
                    groupPurchaseDialog.setUserName(args.userName.toString())
                    groupPurchaseDialog.show(
                        childFragmentManager,
                        null
                    )
                }
            }
        }
        // Opens the terms page held in the tyc_url string in the app's web view screen.
        goToTyC.observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled != null) navController.navigateSafe(
                GroupPurchaseFragmentDirections
                    .actionGroupsOfProductsFragmentToWebViewFragment(getString(R.string.tyc_url)),
                R.id.GroupsOfProductsFragment
            )
        }
        navigateProductDetail.observe(viewLifecycleOwner) {
            progress.dismiss()
            it.contentIfNotHandled?.let { productId: String ->
                navController.navigateSafe(
                    GroupPurchaseFragmentDirections
                        .actionGroupsOfProductsFragmentToProductDetailFragment(productId),
                    R.id.GroupsOfProductsFragment
                )
            }
        }
    }

    // Returns the first value of the "title" option, or "" when the product has none.
    private fun getVariants(options: List<OptionsSearch>): String {
        // Every option is scanned and size is overwritten on each match, so with several title
        // options the last match wins. A matching option must hold at least one value, since
        // first() is used.
        var size = ""
        options.forEach {
            if (it.name == OptionsValues.TITLE.value) {
                size = it.values.first()
            }
        }
        return size
    }

    /**
     * Called back by NoDirectionsDialog. It closes the progress dialog and relaunches
     * AddAddressActivity through the same launcher, so the result is handled again by
     * directionResult.
     */
    override fun onAddInfo() {
        progress.dismiss()
        Intent(
            requireContext(),
            AddAddressActivity::class.java,
        ).also {
            directionResult.launch(it)
        }
    }

}
