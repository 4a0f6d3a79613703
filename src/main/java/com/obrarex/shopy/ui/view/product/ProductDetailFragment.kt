/*
 * Shows one product's details and runs the buy, cart, share and favourite actions for it.
 * onViewCreated requests the product, wires the click listeners, subscribes to the view model's
 * LiveData streams and loads the favourite state, and the views are filled once the product
 * details arrive. Each buy button stores a DialogDirections value in loginDirection and calls
 * verifyAuth; the user observer then opens the cart dialog or the single-purchase dialog,
 * navigates to group purchase, or shows the login dialog. Two activity-result launchers handle the
 * return from sign-in and from address creation, and both paths resume the action stored in
 * loginDirection. The visibility of the progress bar marks whether the product has loaded, and
 * several handlers check it before acting.
 */
package com.obrarex.shopy.ui.view.product

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obrarex.shopy.R
import com.obrarex.shopy.data.SessionProvider
import com.obrarex.shopy.data.db.entity.UserEntity
import com.obrarex.shopy.data.network.api.model.response.success.Edges
import com.obrarex.shopy.data.network.api.model.response.success.OptionsSearch
import com.obrarex.shopy.data.network.api.model.response.success.OptionsValues
import com.obrarex.shopy.data.network.api.model.response.success.Product
import com.obrarex.shopy.data.network.api.model.response.success.ProductMetafieldValue
import com.obrarex.shopy.data.network.api.model.response.success.ShopMoney
import com.obrarex.shopy.databinding.FragmentProductDetailBinding
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.generateProductUrl
import com.obrarex.shopy.internal.extensions.getFromHtml
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.extensions.share
import com.obrarex.shopy.internal.extensions.toNumberFormat
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxEvent
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.view.HomeFlowFragmentDirections
import com.obrarex.shopy.ui.view.addresses.AddAddressActivity
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.obrarex.shopy.ui.view.dialogs.BuyDuesDialog
import com.obrarex.shopy.ui.view.dialogs.HowBuyDialog
import com.obrarex.shopy.ui.view.dialogs.InformationActions
import com.obrarex.shopy.ui.view.dialogs.PaymentMethodsDialogs
import com.obrarex.shopy.ui.view.favourites.FavouritesViewModel
import com.obrarex.shopy.ui.view.login.LoginDialog
import com.obrarex.shopy.ui.view.login.LoginMethods
import com.obrarex.shopy.ui.view.welcome.AuthActivity
import com.obrarex.shopy.ui.view.welcome.LoginDirections
import com.obrarex.shopy.ui.view.welcome.NoDirectionsActions
import com.obrarex.shopy.ui.view.welcome.NoDirectionsDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductDetailFragment : ScopedFragment(), LoginMethods, NoDirectionsActions, InformationActions {

    /**
     * Assigned in onCreateView, so touching it before the view exists throws.
     */
    private lateinit var binding: FragmentProductDetailBinding
    private val args: ProductDetailFragmentArgs by navArgs()
    internal val viewModel: ProductViewModel by viewModel()
    private val favouritesViewModel: FavouritesViewModel by viewModel()
    /**
     * Assigned only in loadData. The SINGLE branch of the user observer runs only when the
     * progress bar is hidden, and the bar is hidden just before loadData runs, so the dialog
     * exists by the time that branch can show it.
     */
    private lateinit var singlePurchaseDialog: SinglePurchaseDialog
    /**
     * The activity-level controller for main_nav_host_fragment, looked up on first use; it is null
     * while the fragment has no activity.
     */
    private val mainNavController: NavController? by lazy { activity?.findNavController(
        R.id.main_nav_host_fragment) }
    private val navController: NavController by lazy { findNavController() }
    private val adapter = BindableAdapter(arrayListOf())
    private val dialogShare: AlertDialog by lazy { requireContext().customProgressBarDialog(getString(R.string.getting_url)) }
    private val addedDialog: AddedDialog = AddedDialog()
    private val progress: AlertDialog by lazy { requireContext().customProgressBarDialog() }
    private var isFavorite: Boolean = false
    private var myUser: UserEntity? = null
    /**
     * Kept across the sign-in and address activity round-trips, so the launcher callbacks can
     * resume the action the user first tapped.
     */
    private var loginDirection : DialogDirections = DialogDirections.CART
    private var thisProduct : Product? = null
    /**
     * A collection id, not a vendor name. It stays empty until getVendorId finds a collection, and
     * a brand tap does nothing while it is empty.
     */
    private var productVendor : String = ""
    /**
     * Built once with this fragment as its LoginMethods, so its buttons call back into onLogin,
     * onRegister, onFacebook and onGoogle.
     */
    private val loginDialog = LoginDialog(this)
    /**
     * Registered as a field initializer, because launchers must be registered before the fragment
     * is started. After a successful sign-in the addresses are fetched and the myDirections
     * observer decides what happens next; a cancelled or missing result brings the login dialog
     * back.
     */
    private val authResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it?.let {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.getAddresses()
            } else {
                loginDialog.show(childFragmentManager, null)
            }
        } ?: loginDialog.show(childFragmentManager, null)
    }

    /**
     * After an address is saved, the stored action is resumed through verifyAuth; otherwise the
     * user is asked again to add an address.
     */
    private val directionResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it?.let {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.verifyAuth(loginDirection)
            }  else {
                NoDirectionsDialog(this).show(childFragmentManager, null)
            }
        } ?: run {
            NoDirectionsDialog(this).show(childFragmentManager, null)
        }
    }

    /**
     * Created in initListeners and used by the cart observer's setSubTotal, so initListeners has
     * to run before initObservers.
     */
    private lateinit var cartDialog: CartDialog


    /**
     * Inflates without attaching to the container and keeps the binding for the rest of the
     * fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return FragmentProductDetailBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress bar goes up before any observer runs. Listeners come before observers
        // because the cart observer needs cartDialog.
        getProductInfo(args.id)
        initListeners()
        initObservers()
        getFavorite()
    }

    /**
     * apply returns the binding; callers ignore that value.
     */
    private fun initListeners() = binding.apply {
        cartDialog = CartDialog(viewModel)
        ivBack.setOnClickListener { navController.navigateUp() }
        ivFavorite.setOnClickListener { setFavorite() }
        // Each of the three buy entry points works the same way: store its direction, then ask the
        // view model to check the session. The answer arrives through the user observer.
        ivOpenCart.setOnClickListener {
            loginDirection = DialogDirections.CART
            viewModel.verifyAuth(loginDirection)
        }
        clIndividualPurchase.setOnClickListener {
            loginDirection = DialogDirections.SINGLE
            viewModel.verifyAuth(loginDirection)
        }
        clGroupPurchase.setOnClickListener {
            loginDirection = DialogDirections.GROUP
            viewModel.verifyAuth(loginDirection)
        }
        tvSeeMore.setOnClickListener {
            tvSeeMore.visibility = View.GONE
            // A very large line count lifts the collapsed description's limit for good; the See
            // more button is hidden at the same time.
            tvProductDescription.maxLines = 9999
        }
        ivShare.setOnClickListener {
            // Share is ignored while the product is still loading. The link comes back through the
            // shareLink observer, which dismisses the dialog.
            if (progressBar.visibility != View.VISIBLE) {
                progress.show()
                viewModel.generateShareLink()
            }
        }
        tvBrand.setOnClickListener {
            if (progressBar.visibility != View.VISIBLE){
                if(productVendor.isNotEmpty()){
                    navController.navigateSafe(ProductDetailFragmentDirections.actionProductDetailFragmentToInnerShopFragment(productVendor), R.id.productDetailFragment)
                }
            }

        }
        tvStep1.setOnClickListener {
            HowBuyDialog(this@ProductDetailFragment).show(childFragmentManager, null)
        }

        tvStep2.setOnClickListener {
            BuyDuesDialog(this@ProductDetailFragment).show(childFragmentManager, null)
        }

        tvStep3.setOnClickListener {
            PaymentMethodsDialogs(this@ProductDetailFragment).show(childFragmentManager, null)
        }

        // The last help step opens the whatsapp_url resource in the in-app web view instead of
        // showing a dialog.
        tvStep4.setOnClickListener {
            val url = getString(R.string.whatsapp_url)
            navController.navigateSafe(ProductDetailFragmentDirections.actionProductDetailFragmentToWebViewFragment(url), R.id.productDetailFragment)
        }

        rvSimilar.adapter = adapter
    }


    /**
     * Asks for the cart first, then binds every stream to viewLifecycleOwner, so the observers
     * detach when the view is destroyed and are attached again for a new view.
     */
    private fun initObservers() = viewModel.apply {
        getMyCart()
        error.observe(viewLifecycleOwner,{
            // The dialog is dismissed for every error emission, even one whose content was already
            // taken.
            progress.dismiss()
            it.contentIfNotHandled?.let {
                // Messages that contain either spelling get a second button that opens
                // AddAddressActivity through directionResult; all other messages get a single OK
                // button.
                if(it.contains("direccion") || it.contains("dirección")){
                    requireActivity().alert(it){
                        positiveButton(requireContext().getString(R.string.close_action)){ dialog ->
                            dialog.dismiss()
                        }
                        negativeButton(requireContext().getString(R.string.create_action)){
                            val intent = Intent(requireContext(), AddAddressActivity::class.java)
                            directionResult.launch(intent)
                            it.dismiss()
                        }
                    }.show()
                } else{
                    requireActivity().alert(
                        it ){
                        positiveButton(android.R.string.ok){  dialog ->
                            dialog.dismiss()
                        }
                    }.show()

                }

            }
        })
        productListData.observe(viewLifecycleOwner, {
            // An empty similar-products list hides the section. A non-empty list replaces the shown
            // one (addItems replaces), so a list delivered again to a new view is not doubled.
            if (it.isEmpty())binding.rvSimilar.visibility = View.GONE
            else adapter.addItems(it)
        })

        productDetailsData.observe(viewLifecycleOwner, {
            // Hiding the bar here is what lets the share, brand and user handlers act, because
            // they check this visibility.
            binding.progressBar.visibility = View.GONE
            loadData(it)
        })

        navigateProductDetail.observe(viewLifecycleOwner, {
            it.contentIfNotHandled?.let { id -> navigateToProductDetail(id) }
        })
        // The event is a pair: first holds the user or null, second holds the direction. When a
        // user is present and the product has loaded, the direction picks the dialog or screen; a
        // tap made while the product is still loading is dropped. When no user is present, the
        // login dialog appears only if myUser is null.
        user.observe(viewLifecycleOwner, {
            it.contentIfNotHandled?.let { event ->
                if (event.first != null){
                    if(binding.progressBar.visibility != View.VISIBLE){
                        when(event.second) {
                            DialogDirections.CART ->  cartDialog.show(childFragmentManager, null)
                            DialogDirections.SINGLE ->  singlePurchaseDialog.show(childFragmentManager, null)
                            // Group purchase passes the product id and the signed-in user's name
                            // to the groups screen.
                            DialogDirections.GROUP -> navController.navigateSafe(ProductDetailFragmentDirections.actionProductDetailFragmentToGroupsOfProductsFragment(args.id, event.first!!.name), R.id.productDetailFragment)
                            else -> {}
                        }
                    }
                } else {
                    if (myUser == null) loginDialog.show(childFragmentManager, null)
                }
            }
        })
        // The cart is fetched again on every emission, but the confirmation dialog is shown only
        // when the event content has not yet been taken.
        added.observe(viewLifecycleOwner, {
            getMyCart()
            it.contentIfNotHandled?.let {
                addedDialog.show(childFragmentManager, null)
            }
        })
        // A null cart still dismisses the progress dialog. The badge counts cart lines, not units:
        // two lines holding three units each show "2". An empty cart hides both the badge
        // container and its text.
        cart.observe(viewLifecycleOwner, {
            progress.dismiss()
            it ?: return@observe
            cartDialog.setSubTotal( requireContext().getString(R.string.mount_price, it.cost.subtotalAmount.amount))
            binding.layoutCartQuantity.visibility = if (it.lines.edges.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvCartQuantity.visibility = if (it.lines.edges.isEmpty()) View.GONE else View.VISIBLE
            binding.tvCartQuantity.text = it.lines.edges.size.toString()
        })
        loader.observe(viewLifecycleOwner, { load ->
            load.contentIfNotHandled?.let {
                if (it) {
                    progress.show()
                } else {
                    progress.dismiss()
                }

            }
        })
        checkoutData.observe(viewLifecycleOwner, {
            progress.dismiss()
            it.contentIfNotHandled?.let {
                navController.navigateSafe(ProductDetailFragmentDirections.actionProductDetailFragmentToCheckoutFragment(), R.id.productDetailFragment)
            }
        })

        // This only asks for the current checkout; navigation waits for checkoutData.
        goToCheckout.observe(viewLifecycleOwner, {
            it.contentIfNotHandled?.let {
                viewModel.getCurrentCheckout()
            }
        })

        // Closes the cart dialog and posts NavigateToHome on RxBus, so a listener elsewhere
        // handles leaving this screen.
        dissmiss.observe(viewLifecycleOwner, {
            it.contentIfNotHandled?.let {
                cartDialog.dismiss()
                RxBus.post(RxEvent.NavigateToHome())
            }
        })

        shareLink.observe(viewLifecycleOwner, {
            progress.dismiss()
            it.contentIfNotHandled?.let {
                // The shared message is built from the product name currently on screen and the
                // link received.
                requireContext().share(getString(R.string.share_friends), getString(R.string.share_product_message, binding.tvProductName.text.toString(), it))
            }
        })
        // Reached after sign-in succeeds (authResult). With no saved addresses, provinces are
        // fetched and the user is asked to add one; otherwise the stored action is resumed.
        myDirections.observe(viewLifecycleOwner, {
            it.contentIfNotHandled?.let {
                if(it.isEmpty()){
                    viewModel.getProvinces()
                    NoDirectionsDialog(this@ProductDetailFragment).show(childFragmentManager,  null)
                }else{
                    viewModel.verifyAuth(loginDirection)
                }
            }
        })
        // Once an address has been added, the action the user started is retried.
        addDirection.observe(viewLifecycleOwner, {
            progress.dismiss()
            it.contentIfNotHandled?.let {
                viewModel.verifyAuth(loginDirection)
            }
        })
    }

    /**
     * The collection titled as the product's vendor wins; without one, the last collection whose
     * title is not the all-products collection is taken. An empty list leaves productVendor
     * unchanged.
     */
    private fun getVendorId(collections : List<Edges>){
        collections.forEach {
            if(it.node.title.uppercase() == thisProduct?.vendor?.uppercase()){
                productVendor = it.node.id
                return

            }else{
                // Example: collections titled X, then the all-products title, then Y, with none
                // matching the vendor, give Y's id. A vendor match returns at once, so later
                // collections are never looked at.
                if(it.node.title.uppercase() != resources.getString(R.string.all_products_collection).uppercase())
                {productVendor = it.node.id}
            }

        }
    }

    private fun loadData(product: Product) = binding.apply {
        // Set first, because getVendorId compares collection titles with thisProduct's vendor.
        thisProduct = product
        getVendorId(product.collections.edges)
        singlePurchaseDialog = SinglePurchaseDialog(product, viewModel)
        // The individual price comes from the first variant; a product with no variants makes
        // first() throw.
        tvIndividualPrice.text =
            requireContext().getString(R.string.mount_price,
                toNumberFormat(product.variants.edges.first().node.price.amount.toDouble()))

        var superGroup = false

        if (product.metafield != null) {
            // The product metafield is JSON parsed into ProductMetafieldValue, and its groupType
            // decides whether the super-group label is shown.
            superGroup = viewModel.productIsSuper(Gson().fromJson(product.metafield?.value, ProductMetafieldValue::class.java).groupType)

        }
        tvSuperGroup.visibility = if(superGroup) View.VISIBLE else View.GONE

        var superPrice: Double = 0.0
        var savingsTogether : Double = 0.0

        // The group price is JSON in the first variant's metafield, parsed as ShopMoney. If this
        // metafield or the product metafield is missing, the group button is disabled and made
        // INVISIBLE, so it keeps its space in the layout.
        if (product.variants.edges.first().node.metafield != null)
        superPrice = Gson().fromJson(product.variants.edges.first().node.metafield?.value, ShopMoney::class.java).amount.toDouble()
        else{
            clGroupPurchase.visibility = View.INVISIBLE
            clGroupPurchase.isEnabled = false
        }

        if (product.metafield != null)
            savingsTogether = Gson().fromJson(product.metafield?.value, ProductMetafieldValue::class.java).savingAmount.toDouble()
        else{
            clGroupPurchase.visibility = View.INVISIBLE
            clGroupPurchase.isEnabled = false
        }

                binding.tvSavingTogether.text = "Ahorremos juntos ¢"+toNumberFormat(savingsTogether)

        // The saving line is shown only when both values are positive: a missing variant metafield
        // leaves superPrice at 0.0 and hides it.
        binding.tvSavingTogether.visibility = if(superPrice > 0.0 && savingsTogether > 0.0) View.VISIBLE else View.GONE
        tvGroupPrice.text =
            requireContext().getString(R.string.mount_price, toNumberFormat(superPrice))
        tvBrand.text = getFromHtml(requireContext().getString(R.string.brand_product, product.vendor))
        tvProductName.text = product.title
        getGenre(product.options).let {
            tvGenre.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            tvGenre.text = it
        }
        vpImages.adapter = ImagesPagerAdapter(product.images.edges)
        // The dots appear only for two or more images, but the mediator is attached in every case.
        tlImagesDots.visibility = if (product.images.edges.size > 1) View.VISIBLE else View.GONE
        TabLayoutMediator(tlImagesDots, vpImages) { _, _ -> }.attach()
        // Takes the last segment of the id after slashes: "a/b/123" gives "123".
        tvStyle.text = product.id.split("/").last()
        getColor(product.options).let{
            tvColorTitle.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            tvColor.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            tvColor.text = it
        }
        tvProductDescription.apply {
            // Inter-word justification exists only from API 29 (Q); older devices keep the default
            // alignment.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
            text = getFromHtml(product.description)
        }
    }

    /**
     * The first option named GENERO wins, and its first value is returned; an empty string hides
     * the genre view. An option with no values makes first() throw.
     */
    private fun getGenre(options : List<OptionsSearch>): String{
        options.forEach {
            if(it.name == OptionsValues.GENERO.value){
                return it.values.first()
            }
        }
        return ""
    }

    /**
     * Unlike getGenre, this scans every option, so when COLOR appears more than once the last
     * match wins.
     */
    private fun getColor(options : List<OptionsSearch>): String{
        var color = ""
        options.forEach {
            if(it.name == OptionsValues.COLOR.value){
                color = it.values.first()
            }
        }
        return color
    }

    /**
     * Runs in the fragment's coroutine scope; the loaded product arrives through
     * productDetailsData, not as a return value.
     */
    private fun getProductInfo(id: String) = launch {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getProduct(id)

    }

    private fun navigateToCart() {
        navController.navigateSafe(
            ProductDetailFragmentDirections.actionProductDetailFragmentToCartFragment(),
            R.id.productDetailFragment)
    }

    private fun shareContent() {
        val context = requireContext()
        dialogShare.show()
        generateProductUrl(
            args.id.toString(),
            {
                dialogShare.dismiss()
                context.share(context.getString(R.string.share_and_win_title), it)
            },
            {
                dialogShare.dismiss()
                Toast.makeText(requireActivity(), R.string.error_getting_url, Toast.LENGTH_SHORT).show()
            }
        )
    }

    private fun navigateToLogin() {
        mainNavController?.navigateSafe(
            HomeFlowFragmentDirections.actionHomeFlowFragmentToAuthenticationNavigation(),
            R.id.homeFlowFragment
        )
    }

    private fun isLoggedIn() = SessionProvider.invoke().user != null

    /**
     * The heart starts from the signed-in user's favourites. Signed out, the call fails and the
     * heart stays as it is.
     */
    private fun getFavorite() = launch {
        // Ids are matched as strings against the navigation argument; a null result returns early
        // and leaves isFavorite false.
        isFavorite = favouritesViewModel.fetchFavourites().data?.products?.any { it.id.toString() == args.id } ?: return@launch
        binding.ivFavorite.setImageResource(if (isFavorite) R.drawable.favoritos_selected else R.drawable.favoritos_unselected)
    }

    private fun setFavorite() = launch {
        // The backend toggles the mark; the icon follows only when the call succeeds.
        val resource = favouritesViewModel.addProductToFavourite(args.id)
        // On failure the server's message is shown if there is one, and isFavorite and the icon
        // stay unchanged.
        if (!resource.isSuccessful) {
            resource.error?.message?.let { alert(it) { positiveButton(android.R.string.ok) { dialog -> dialog.dismiss() } }.show() }
            return@launch
        }
        isFavorite = !isFavorite

        binding.ivFavorite.setImageResource(
            if (isFavorite) R.drawable.favoritos_selected
            else R.drawable.favoritos_unselected
        )
    }

    /**
     * A self action: the same destination is opened again with the id of the similar product that
     * was picked.
     */
    private fun navigateToProductDetail(id: String) {
        navController.navigateSafe(
            ProductDetailFragmentDirections.actionProductDetailFragmentSelf(id),
            R.id.productDetailFragment
        )
    }


    /**
     * All four sign-in callbacks start AuthActivity through authResult and differ only in the
     * LoginDirections value put in the extra.
     */
    override fun onLogin() {
        val intent = Intent(requireContext(), AuthActivity::class.java)
        intent.putExtra(LoginDirections.DIRECTION.value, LoginDirections.LOGIN.value)
        authResult.launch(intent)
    }

    override fun onRegister() {
        val intent = Intent(requireContext(), AuthActivity::class.java)
        intent.putExtra(LoginDirections.DIRECTION.value, LoginDirections.REGISTER.value)
        authResult.launch(intent)
    }

    override fun onFacebook() {
        val intent = Intent(requireContext(), AuthActivity::class.java)
        intent.putExtra(LoginDirections.DIRECTION.value, LoginDirections.FACEBOOK.value)
        authResult.launch(intent)
    }

    override fun onGoogle() {
        val intent = Intent(requireContext(), AuthActivity::class.java)
        intent.putExtra(LoginDirections.DIRECTION.value, LoginDirections.GOOGLE.value)
        authResult.launch(intent)
    }

    /**
     * Closes any running progress before opening the address form; its result is handled by
     * directionResult.
     */
    override fun onAddInfo() {
        progress.dismiss()
        val intent = Intent(requireContext(), AddAddressActivity::class.java)
        directionResult.launch(intent)
    }

    /**
     * Opens the terms URL resource in the same web view destination that the last help step uses.
     */
    override fun openTyc() {
        val url = getString(R.string.tyc_url)
        navController.navigateSafe(ProductDetailFragmentDirections.actionProductDetailFragmentToWebViewFragment(url), R.id.productDetailFragment)
    }
}
