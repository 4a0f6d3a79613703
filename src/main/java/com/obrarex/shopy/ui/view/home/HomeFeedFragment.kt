/*
 * Shows the home feed list, routes its clicks to other screens, and runs one chain of login, then
 * address, then action that serves both joining a product group and opening the giveaway flow. A
 * joinGroup event, a giveaway tap or a pending giveaway id sets joinToGroupAction and calls
 * verifyAuth. The user observer then either opens the join or variants dialog for groupToJoin or
 * requests addresses, and the addresses observer either verifies again or loads giveaways. The
 * loaded giveaways pick one bottom sheet by status, and sharing a giveaway comes back through
 * onActivityResult with request code 1 to join it. Login and address creation run in separate
 * activities whose results re-enter the same chain.
 */
package com.obrarex.shopy.ui.view.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.obrarex.shopy.R
import com.obrarex.shopy.data.CartProvider
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.SessionProvider
import com.obrarex.shopy.data.db.entity.UserEntity
import com.obrarex.shopy.data.network.api.model.body.Giveaway
import com.obrarex.shopy.data.network.api.model.response.success.BannersType
import com.obrarex.shopy.data.network.api.model.response.success.ShareBody
import com.obrarex.shopy.databinding.FragmentHomeFeedBinding
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxEvent
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductGroupIVT
import com.obrarex.shopy.ui.view.HomeFlowFragmentDirections
import com.obrarex.shopy.ui.view.addresses.AddAddressActivity
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.obrarex.shopy.ui.view.giveaways.GiveawaysActivity
import com.obrarex.shopy.ui.view.giveaways.GiveawaysViewModel
import com.obrarex.shopy.ui.view.giveaways.InProgressBottomSheet
import com.obrarex.shopy.ui.view.giveaways.InProgressParticipatingBottomSheet
import com.obrarex.shopy.ui.view.giveaways.InstructionsBottomSheet
import com.obrarex.shopy.ui.view.giveaways.ParticipatingSuccessBottomSheet
import com.obrarex.shopy.ui.view.giveaways.WaitingParticipatingBottomSheet
import com.obrarex.shopy.ui.view.giveaways.WaitingWoParticipatingBottomSheet
import com.obrarex.shopy.ui.view.giveaways.WinnerBottomSheet
import com.obrarex.shopy.ui.view.homeGroup.JoinGroupDialog
import com.obrarex.shopy.ui.view.login.LoginDialog
import com.obrarex.shopy.ui.view.login.LoginMethods
import com.obrarex.shopy.ui.view.product.ProductVariantsDialog
import com.obrarex.shopy.ui.view.welcome.AuthActivity
import com.obrarex.shopy.ui.view.welcome.LoginDirections
import com.obrarex.shopy.ui.view.welcome.NoDirectionsActions
import com.obrarex.shopy.ui.view.welcome.NoDirectionsDialog
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.Job
import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * Implements LoginMethods so the shared LoginDialog can call onLogin, onRegister, onFacebook and
 * onGoogle here, and NoDirectionsActions so NoDirectionsDialog can call onAddInfo.
 */
class HomeFeedFragment : ScopedFragment(), LoginMethods, NoDirectionsActions {
    private lateinit var binding: FragmentHomeFeedBinding
    /**
     * Last user delivered by the user observer, null until one arrives. It is the id tested for
     * giveaway membership, the userId extra for GiveawaysActivity, and it decides whether an empty
     * user event opens the login dialog.
     */
    private var myUser: UserEntity? = null
    /**
     * Controller of the nav graph that hosts this fragment, used with HomeFeedFragmentDirections;
     * mainNavController below is the activity-level host, used for HomeFlowFragmentDirections
     * destinations.
     */
    private val navController: NavController? get() = this.findNavController()
    private val mainNavController: NavController?
        get() = activity?.findNavController(R.id.main_nav_host_fragment)
    private val viewModel: HomeFeedViewModel by viewModel()
    /**
     * Set by the joinGroup event and read again after login or address creation, to choose between
     * the variants dialog and the join dialog.
     */
    private var groupToJoin: ProductGroupIVT? = null
    /**
     * Assigned only in the joinGroup observer; directionResult checks isInitialized because that
     * result can also arrive during the giveaway chain.
     */
    private lateinit var joinGroupDialog: JoinGroupDialog
    /**
     * Selects the chain: true after a joinGroup event, false after the giveaway icon tap or a
     * pending giveaway id.
     */
    private var joinToGroupAction = false

    //Giveaways
    private val giveawaysViewModel: GiveawaysViewModel by viewModel()
    /**
     * Set when the instructions sheet opens; read by the share message and by onActivityResult to
     * join that giveaway.
     */
    private lateinit var currentGiveaway: Giveaway

    /**
     * Built once with this fragment as its LoginMethods callback and reused for every login
     * prompt.
     */
    private val loginDialog = LoginDialog(this@HomeFeedFragment)
    /**
     * Checked by cancelFetchJob in onViewCreated and onPause.
     */
    private var fetchJob: Job? = null
    private var progressDialog: AlertDialog? = null
    /**
     * Creates the progress dialog on first use and caches it; onCreateView resets the cache so
     * each new view gets a dialog built from the current context.
     */
    private val progress: AlertDialog
        get() = progressDialog ?: requireContext().customProgressBarDialog().also { progressDialog = it }
    /**
     * Giveaway id waiting to be opened; null or empty means there is none.
     */
    private var giveawayTmpId: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeFeedBinding.inflate(inflater, container, false)
        progressDialog = null
        // Reads the stored giveaway id, and the next line clears it in preferences, so one stored
        // id is taken once per view creation.
        giveawayTmpId = PreferencesUtils(requireContext()).getTmpGiveawayId()
        PreferencesUtils(requireContext()).saveGiveawayTmpId("")
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Asks the host through RxBus to show the bottom navigation bar on every resume.
        RxBus.post(RxEvent.ShowNavBar(true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps this fragment instance across configuration changes, so fields such as myUser and
        // groupToJoin outlive the recreated view.
        retainInstance = true
        // LiveData hands its latest value to an observer added later, so starting the fetch before
        // initObservers runs does not lose the feed.
        viewModel.fetchFeed()
        showHomeMessage()
        cancelFetchJob()
        initListeners()
        initObservers()
        initGiveawayObservers()
        CartProvider()
    }

    /**
     * Result of AddAddressActivity. On RESULT_OK it resumes the join: the variants dialog if the
     * stored group has variants, otherwise the join dialog if one was built. A cancelled or failed
     * result reopens NoDirectionsDialog, so the user is asked for an address again.
     */
    private val directionResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                groupToJoin?.let { group ->
                    if (group.hasVariants) {
                        val productVariantDialog = ProductVariantsDialog(
                            product = group, homeViewModel = viewModel, productViewModel = null
                        )
                        productVariantDialog.show(childFragmentManager, null)
                    } else {
                        // The dialog exists only after a joinGroup event; during the giveaway
                        // chain this branch shows nothing.
                        if (::joinGroupDialog.isInitialized) {
                            joinGroupDialog.show(this@HomeFeedFragment.childFragmentManager, null)
                        }
                    }
                } ?: run {
                    if (::joinGroupDialog.isInitialized) {
                        joinGroupDialog.show(childFragmentManager, null)
                    }
                }
            } else {
                NoDirectionsDialog(this).show(childFragmentManager, null)
            }
        }

    /**
     * Result of AuthActivity. On RESULT_OK it shows progress and fetches addresses, which
     * continues the chain in the myDirections observer. A null or non-OK result reopens the login
     * dialog.
     */
    private val authResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it?.let { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    progress.show()
                    viewModel.getAddresses()
                } else {
                    loginDialog.show(childFragmentManager, null)
                }
            } ?: loginDialog.show(childFragmentManager, null)
        }

    /**
     * Returns the binding from apply; the listeners are all attached to views of the current
     * binding.
     */
    private fun initListeners() = binding.apply {
        ivSearch.setOnClickListener { navController?.navigateSafe(HomeFeedFragmentDirections.actionHomeFeedFragmentToHomeSearchFragment(), R.id.homeFeedFragment) }
        iconBell.setOnClickListener { navigateToStoreOrders() }
        root.findViewById<View>(R.id.iv_events).setOnClickListener { navigateToEventList() }
        root.findViewById<View>(R.id.iv_stores).setOnClickListener { navigateToSearchStore(null) }
        // Pull-to-refresh fetches the feed again; the homeFeedResponse observer stops the
        // refreshing indicator.
        swipeContainer.setOnRefreshListener {
            viewModel.fetchFeed()
        }
        // The giveaway icon starts the chain in giveaway mode: auth, then addresses, then the
        // giveaway list.
        binding.ivGiveaway.setOnClickListener {
            joinToGroupAction = false
            requestAddress()
        }
    }

    /**
     * Shows progress and asks for the session user; the user observer decides what comes next from
     * joinToGroupAction.
     */
    private fun requestAddress() {
        progress.show()
        viewModel.verifyAuth()
    }

    private fun initObservers() = viewModel.apply {
        // Dismisses progress on every emission. With a user it stores it and continues the chain;
        // with no content it opens login only if no user was stored before, so a known session is
        // not prompted again.
        user.observe(viewLifecycleOwner) {
            progress.dismiss()
            it.contentIfNotHandled?.let { user ->
                myUser = user
                // Join mode: the user is known, so the variants dialog or the join dialog opens at
                // once. Giveaway mode: addresses are fetched, and the myDirections observer picks
                // the next step.
                if (joinToGroupAction) {
                    groupToJoin?.let { group ->
                        if (group.hasVariants) {
                            val productVariantDialog = ProductVariantsDialog(
                                product = group, homeViewModel = viewModel, productViewModel = null
                            )
                            productVariantDialog.show(childFragmentManager, null)
                        } else {
                            joinGroupDialog.show(childFragmentManager, null)
                        }
                    } ?: joinGroupDialog.show(childFragmentManager, null)
                } else {
                    progress.show()
                    viewModel.getAddresses()
                }
            } ?: kotlin.run {
                if (myUser == null) {
                    loginDialog.show(childFragmentManager, null)
                }
            }
        }
        // An error whose text contains "direccion" or "dirección" closes the join dialog and
        // offers a button that opens AddAddressActivity through directionResult; any other error
        // gets a plain OK dialog.
        error.observe(viewLifecycleOwner) { error ->
            progress.dismiss()
            error.contentIfNotHandled?.let { info ->
                if (info.contains("direccion") || info.contains("dirección")) {
                    joinGroupDialog.dismiss()
                    requireActivity().alert(info) {
                        positiveButton(requireContext().getString(R.string.close_action)) {
                            it.dismiss()
                        }
                        negativeButton(requireContext().getString(R.string.create_action)) {
                            directionResult.launch(
                                Intent(requireContext(), AddAddressActivity::class.java)
                            )
                            it.dismiss()
                        }
                    }.show()
                } else {
                    requireActivity().alert(info) {
                        positiveButton(android.R.string.ok) { it.dismiss() }
                    }.show()
                }
            }
        }
        // Shows or hides the shared progress dialog from view-model loading events.
        loader.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { load ->
                if (load) progress.show() else progress.dismiss()
            }
        }
        // If no giveaway id is pending, it reads and clears preferences again, so an id saved
        // after the view was created is picked up on the next feed load.
        homeFeedResponse.observe(viewLifecycleOwner) { feed ->
            if (giveawayTmpId.isNullOrEmpty()) giveawayTmpId = PreferencesUtils(requireContext()).getTmpGiveawayId().also { PreferencesUtils(requireContext()).saveGiveawayTmpId("") }
            progress.dismiss()
            binding.apply {
                pbLoader.visibility = View.GONE
                swipeContainer.isRefreshing = false
                // Null items are dropped and a new adapter is set on each load.
                recyclerView.adapter = BindableAdapter(feed.filterNotNull())
                // giveawayTmpId is not cleared here, so while it stays set every later feed load,
                // pull-to-refresh included, starts the giveaway chain again.
                if (!giveawayTmpId.isNullOrEmpty()) {
                    joinToGroupAction = false
                    requestAddress()
                }
            }
        }
        // Each navigation event dismisses progress first, then navigates only if the event still
        // holds content.
        navigateProductDetail.observe(viewLifecycleOwner) {
            progress.dismiss()
            it.contentIfNotHandled?.let { id ->
                navigateToProductDetail(id)
            }
        }
        navigateCategories.observe(viewLifecycleOwner) {
            progress.dismiss()
            it.contentIfNotHandled?.let { data ->
                navigateToSearch(data.first, data.second)
            }
        }
        navigateInnerShop.observe(viewLifecycleOwner) {
            progress.dismiss()
            it.contentIfNotHandled?.let { id ->
                navigateToInnerShop(id)
            }
        }
        // The mode flips to join even when the event has no content. With a group it drafts the
        // cart for the variant and builds the dialog before verifyAuth, so the user observer finds
        // the dialog ready.
        joinGroup.observe(viewLifecycleOwner) {
            progress.dismiss()
            joinToGroupAction = true
            it.contentIfNotHandled?.let { group ->
                groupToJoin = group
                viewModel.draftCartBody(group.productVariantId)
                joinGroupDialog = JoinGroupDialog(
                    group = group, viewModel = viewModel, productViewModel = null
                )
                viewModel.verifyAuth()
            }
        }
        // The pair's first and second values go to the first and third checkout arguments; the
        // middle argument is always null from here.
        goToCheckout.observe(viewLifecycleOwner) {
            progress.dismiss()
            it.contentIfNotHandled?.let { products ->
                navController?.navigateSafe(
                    HomeFeedFragmentDirections.actionHomeFeedFragmentToCheckoutFragment(products.first, null,products.second),
                    R.id.homeFeedFragment
                )
            }
        }
        // No addresses opens NoDirectionsDialog, whose onAddInfo launches address creation. In
        // join mode it verifies auth again, so the user observer opens the dialog. In giveaway
        // mode it loads all giveaways.
        myDirections.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { directions ->
                if (directions.isEmpty()) {
                    progress.dismiss()
                    NoDirectionsDialog(this@HomeFeedFragment).show(childFragmentManager, null)
                } else if (joinToGroupAction) {
                    viewModel.verifyAuth()
                } else {
                    giveawaysViewModel.getAllGiveaways()
                }
            }
        }
        // A newly added address reopens the join dialog.
        addDirection.observe(viewLifecycleOwner) {
            progress.dismiss()
            it.contentIfNotHandled?.let { _ ->
                joinGroupDialog.show(childFragmentManager, null)
            }
        }
        // The pair holds a banner type value and an id. A product id opens its detail, a category
        // id opens search with an empty vendor, a group id opens group details with false, and
        // HOME_GROUPS posts an RxBus event. Other types do nothing.
        onBannerClick.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { data ->
                when (data.first) {
                    BannersType.ID_PRODUCT.value -> {
                        navigateToProductDetail(data.second)
                    }
                    BannersType.ID_CATEGORY.value -> {
                        navigateToSearch("", data.second)
                    }
                    BannersType.ID_GROUP.value -> {
                        navController?.navigateSafe(
                            HomeFeedFragmentDirections.actionHomeFeedFragmentToGroupDetailsFragment(
                                data.second,false),
                            R.id.homeFeedFragment
                        )
                    }
                    BannersType.HOME_GROUPS.value -> {
                        RxBus.post(RxEvent.NavigateToHomeGroup())
                    }
                }
            }
        }
        // Only a true value asks the host through RxBus to switch to the home groups screen.
        goToGroups.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { about ->
                if (about) {
                    RxBus.post(RxEvent.NavigateToHomeGroup())
                }
            }
        }
    }

    private fun initGiveawayObservers() = giveawaysViewModel.apply {
        // An empty list only dismisses progress. A pending id only gates the flow: the sheet still
        // comes from the whole list, so with giveaways a (in progress) and b (waiting) and pending
        // id b, the sheet shows a.
        giveawaysLiveData.observe(viewLifecycleOwner) { it ->
            it.contentIfNotHandled?.let { multiData ->
                progress.dismiss()
                val giveawayList = multiData.data.listGiveaways
                if (giveawayList.isNotEmpty())
                    if (!giveawayTmpId.isNullOrEmpty()) {
                        val indexFiltered = giveawayList.filter { it.id == giveawayTmpId }
                        if (indexFiltered.isNotEmpty())
                            processGiveawaysLogic(giveawayList)
                    } else {
                        processGiveawaysLogic(giveawayList)
                    }
            }
        }
        // Builds the share text from currentGiveaway's product name and the link, then opens a
        // chooser with request code 1 so onActivityResult joins the giveaway when the chooser
        // returns.
        shareLink.observe(viewLifecycleOwner) {
            progress.hide()
            it.contentIfNotHandled?.let { shareLink ->
                val mensaje = "Participá conmigo en la rifa de este producto " +
                        "${currentGiveaway.productName} en Shopy.Social" +
                        "\n\n\n" +
                        "Únete a la rifa en este link. $shareLink" +
                        " \n\n\n\n" +
                        "¿Qué es Shopy? Es la nueva aplicación que permite a las personas unirse en grupos para comprar más barato los productos."
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, mensaje)
                }
                val shareIntent = Intent.createChooser(sendIntent, getString(R.string.send_to))
                startActivityForResult(shareIntent, 1)
            }
        }
        // After a successful join it shows the success sheet, whose callback reloads the giveaways
        // and runs the status choice again.
        joinGiveawayDetailLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { multiData ->
                progress.dismiss()
                val participatingSuccessBottomSheet =
                    ParticipatingSuccessBottomSheet {
                        giveawaysViewModel.getAllGiveaways()
                    }
                // Bottom sheets here use the activity's fragment manager rather than
                // childFragmentManager.
                participatingSuccessBottomSheet.show(
                    activity?.supportFragmentManager!!,
                    "ParticipatingSuccessBottomSheet"
                )
            }
        }
    }

    /**
     * Stores the giveaway for the share and join steps. Confirming the instructions shows progress
     * and requests a share link whose path carries the giveaway id and whose preview uses the
     * product name and image; the link arrives in the shareLink observer.
     */
    private fun openParticipateBottomSheet(giveaway: Giveaway) {
        this.currentGiveaway = giveaway
        val instructionsBottomSheet =
            InstructionsBottomSheet {
                progress.show()
                this.giveawaysViewModel.generateShareLink(
                    shareBody = ShareBody(
                        path = "?giveawayId=${giveaway.id}",
                        socialTitle = giveaway.productName,
                        socialDescription = giveaway.productName,
                        socialImageLink = giveaway.productImage
                    )
                )
            }
        instructionsBottomSheet.show(
            activity?.supportFragmentManager!!,
            "InstructionsBottomSheet"
        )
    }

    /**
     * Priority is the first giveaway with status "progress", then the first "waiting", then the
     * first "completed" one with a winner, and otherwise GiveawaysActivity. For statuses waiting,
     * completed, progress, the third one is shown.
     */
    private fun processGiveawaysLogic(giveawayList: List<Giveaway>) {
        val possibleInProgress =
            giveawayList.firstOrNull { it.status == "progress" }
        when (possibleInProgress) {
            null -> {
                val possibleInWaiting =
                    giveawayList.firstOrNull { it.status == "waiting" }
                if (possibleInWaiting != null) {
                    processWaitingGiveaway(possibleInWaiting)
                } else {
                    val possibleWinner =
                        giveawayList.firstOrNull { it.status == "completed" && it.winnerUserId != null }
                    processWinnerGiveaway(possibleWinner)
                }
            }
            else -> {
                processProgressGiveaway(possibleInProgress)
            }
        }
    }

    /**
     * Every sheet in this flow gets its giveaway under the "winner" key, whatever its status. With
     * no winner the user goes straight to GiveawaysActivity.
     */
    private fun processWinnerGiveaway(possibleWinner: Giveaway?) {
        if (possibleWinner != null) {
            val inWaitingFragment = WinnerBottomSheet {
                navigateToGiveaways()
            }
            val args = Bundle()
            args.putSerializable("winner", possibleWinner)
            inWaitingFragment.arguments = args

            inWaitingFragment.show(
                activity?.supportFragmentManager!!,
                "WinnerBottomSheet"
            )
        } else {
            navigateToGiveaways()
        }
    }

    private fun processWaitingGiveaway(possibleInWaiting: Giveaway) {
        // The user counts as participating when a member id equals myUser's id; participants and
        // non-participants get different waiting sheets, and both lead to GiveawaysActivity.
        if (possibleInWaiting.members.firstOrNull { it == myUser?.userID } != null) {
            val inWaitingFragment = WaitingParticipatingBottomSheet {
                navigateToGiveaways()
            }
            val args = Bundle()
            args.putSerializable("winner", possibleInWaiting)
            inWaitingFragment.arguments = args

            inWaitingFragment.show(
                activity?.supportFragmentManager!!,
                "WaitingParticipatingBottomSheet"
            )

        } else {
            val fragmentWaitingWoParicipating = WaitingWoParticipatingBottomSheet {
                navigateToGiveaways()
            }
            val args = Bundle()
            args.putSerializable("winner", possibleInWaiting)
            fragmentWaitingWoParicipating.arguments = args

            fragmentWaitingWoParicipating.show(
                activity?.supportFragmentManager!!,
                "WaitingWoParticipatingBottomSheet"
            )
        }
    }

    private fun processProgressGiveaway(possibleInProgress: Giveaway) {
        // A participant gets a sheet that opens GiveawaysActivity. A non-participant gets a sheet
        // whose participate action opens the instructions and share flow.
        if (possibleInProgress.members.firstOrNull { it == myUser?.userID } != null) {
            val inProgressParticipatingBottomSheet =
                InProgressParticipatingBottomSheet(
                    onClickListener = {
                        navigateToGiveaways()
                    }
                )
            val args = Bundle()
            args.putSerializable("winner", possibleInProgress)
            inProgressParticipatingBottomSheet.arguments = args

            inProgressParticipatingBottomSheet.show(
                activity?.supportFragmentManager!!,
                "InProgressParticipatingBottomSheet"
            )
        } else {
            val inProgressWoParticipate = InProgressBottomSheet(
                isHomeFeed = true,
                wantToParticipateClickListener = {
                    openParticipateBottomSheet(possibleInProgress)
                }
            )
            val args = Bundle()
            args.putSerializable("winner", possibleInProgress)
            inProgressWoParticipate.arguments = args

            inProgressWoParticipate.show(
                activity?.supportFragmentManager!!,
                "InProgressBottomSheet"
            )
        }
    }


    /**
     * The userId extra is null when no user has been stored yet.
     */
    private fun navigateToGiveaways() {
        val intent = Intent(requireActivity(), GiveawaysActivity::class.java)
        intent.putExtra("userId", myUser?.userID)
        startActivity(intent)
    }

    /**
     * Observes a new SessionProvider's user. The greeting uses the first word of the name with a
     * leading space, or no name when it is null. The first matching hour range wins: 0 to 11
     * morning, 12 to 18 afternoon, and the last branch covers 19 to 23.
     */
    private fun showHomeMessage() {
        val sessionProvider = SessionProvider()
        sessionProvider.userLiveData.observe(viewLifecycleOwner, Observer {
            val currentTime = Calendar.getInstance()
            val sesionName = it?.name?.split(" ")?.firstOrNull()
            val nickName = if (it?.name != null) " $sesionName" else ""
            when (currentTime.get(Calendar.HOUR_OF_DAY)) {
                in 0..11 -> {
                    binding.tvTitle.text = "¡Buenos días${nickName}!"
                }
                in 12..18 -> {
                    binding.tvTitle.text = "¡Buenas tardes${nickName}!"
                }
                in 18..24 -> {
                    binding.tvTitle.text = "¡Buenas noches${nickName}!"
                }
            }
        })
    }

    /**
     * The vendor argument maps to productVendor and category to productType; category clicks pass
     * the pair's first value as vendor.
     */
    private fun navigateToSearch(vendor: String, category: String) = navController?.let {
        it.navigateSafe(
            HomeFeedFragmentDirections.actionHomeFeedFragmentToSearchProductFragment(
                productType = category,
                productVendor = vendor
            ), R.id.homeFeedFragment
        )
    }

    private fun navigateToInnerShop(vendorId: String) = navController?.let {
        it.navigateSafe(
            HomeFeedFragmentDirections.actionHomeFeedFragmentToInnerShopFragment(vendorId = vendorId),
            R.id.homeFeedFragment
        )
    }

    /**
     * Store orders live in the outer graph, so this uses mainNavController and the
     * homeFlowFragment origin.
     */
    private fun navigateToStoreOrders() = mainNavController?.let {
        it.navigateSafe(
            HomeFlowFragmentDirections.actionProfileFragmentToStoreOrdersFragment(),
            R.id.homeFlowFragment
        )
    }

    /**
     * A null section id is passed on as a null string argument.
     */
    private fun navigateToSearchStore(section_id: Int?) = navController?.let {
        it.navigateSafe(
            HomeFeedFragmentDirections.actionHomeFeedFragmentToSearchStoreFragment(
                sectionId = section_id?.toString()
            ), R.id.homeFeedFragment
        )
    }

    private fun navigateToProductDetail(id: String) = navController?.let {
        it.navigateSafe(
            HomeFeedFragmentDirections.actionHomeFeedFragmentToProductDetailFragment(id = id),
            R.id.homeFeedFragment
        )
    }

    private fun navigateToStoreDetail(id: Int) = navController?.let {
        it.navigateSafe(
            HomeFeedFragmentDirections.actionHomeFeedFragmentToStoreDetailFragment(id = id.toString()),
            R.id.homeFeedFragment
        )
    }

    private fun navigateToEventList() = navController?.let {
        it.navigateSafe(
            HomeFeedFragmentDirections.actionHomeFeedFragmentToEventListFragment(),
            R.id.homeFeedFragment
        )
    }

    /**
     * Opens authentication through the activity-level nav host, with homeFlowFragment as origin.
     */
    private fun navigateToLogin() = activity?.run {
        findNavController(R.id.main_nav_host_fragment)?.let {
            it.navigateSafe(
                HomeFlowFragmentDirections.actionHomeFlowFragmentToAuthenticationNavigation(),
                R.id.homeFlowFragment
            )
        }
    }

    private fun navigateToEventDetail(eventId: String) = navController?.let {
        it.navigateSafe(
            HomeFeedFragmentDirections.actionHomeFeedFragmentToEventDetailFragment(id = eventId),
            R.id.homeFeedFragment
        )
    }

    private fun navigateToInformalEventDetail(eventId: String) = navController?.let {
        it.navigateSafe(
            HomeFeedFragmentDirections.actionHomeFeedFragmentToInformalEventDetailFragment(
                id = eventId
            ), R.id.homeFeedFragment
        )
    }

    /**
     * Cancels fetchJob only while it is active; a null or finished job is left as is.
     */
    private fun cancelFetchJob() {
        fetchJob?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        cancelFetchJob()
    }

    /**
     * Resolves the uri as a dynamic link. On a non-null result it handles the resolved link and
     * clears the activity intent's extras, action, data and flags, so the same link is not handled
     * again from that intent. On failure it handles the raw uri. The listeners are tied to the
     * host activity.
     */
    private fun handleDeepLinkFromUri(uri: Uri) {
        activity?.let { hostActivity ->
            FirebaseDynamicLinks.getInstance().getDynamicLink(uri)
                .addOnSuccessListener(hostActivity) {
                    it?.let { data ->
                        processUri(data.link)
                        hostActivity.intent.replaceExtras(Bundle())
                        hostActivity.intent.action = ""
                        hostActivity.intent.data = null
                        hostActivity.intent.flags = 0
                    }
                }
                .addOnFailureListener(hostActivity) { ex ->
                    ex.printStackTrace()
                    processUri(uri)
                }
        }
    }

    /**
     * A product query parameter opens product detail, and a store parameter opens store detail;
     * both run if both are present. The store value must be a decimal integer, because toInt
     * throws otherwise.
     */
    private fun processUri(deepLink: Uri?) {
        deepLink?.let { link ->
            link.getQueryParameter("product")?.let {
                navigateToProductDetail(it)
            }
            link.getQueryParameter("store")?.let { storeId ->
                navigateToStoreDetail(storeId.toInt())
            }
        }
    }

    /**
     * Each login choice launches AuthActivity with a direction extra naming the method; the
     * outcome returns through authResult.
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
     * Called from NoDirectionsDialog: it hides progress and opens address creation, whose result
     * goes to directionResult.
     */
    override fun onAddInfo() {
        progress.dismiss()
        directionResult.launch(Intent(requireContext(), AddAddressActivity::class.java))
    }

    /**
     * Request code 1 comes from the share chooser. Any result code joins currentGiveaway, and any
     * exception from showing progress or joining is caught and ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                try {
                    progress.show()
                    giveawaysViewModel.joinGiveaway(currentGiveaway.id)
                } catch (e: Exception) {
                }
            }
        }
    }

}
