/*
 * Runs the checkout screen: it lists cart products and saved addresses, centres a gesture-less map
 * on the chosen address, takes a coupon and a card, shows the price breakdown and confirms the
 * purchase alone or as a group with a countdown. onViewCreated wires click listeners, then
 * view-model observers that drive the rest. The user observer stores name, id and photo and only
 * then asks for the checkout. The checkout observer branches on the orderId and groupId arguments
 * and the purchase type, and group data then fills the group panel. The user fields, paySuccess,
 * the dialogs and the one countdown timer are shared across these callbacks.
 */
package com.obrarex.shopy.ui.view.checkout

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.Checkout
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.ShippingRates
import com.obrarex.shopy.data.network.api.model.response.success.ShippingRatesValues
import com.obrarex.shopy.databinding.FragmentCheckoutBinding
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.afterTextChanged
import com.obrarex.shopy.internal.extensions.executeMain
import com.obrarex.shopy.internal.extensions.getFromHtml
import com.obrarex.shopy.internal.extensions.groupTimeLeft
import com.obrarex.shopy.internal.extensions.hideKeyboard
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.extensions.tintAlertDialog
import com.obrarex.shopy.internal.extensions.toCheckoutTimeLeft
import com.obrarex.shopy.internal.extensions.toNumberFormat
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxEvent
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.adapter.bindableAdapter.GroupParticipantIVT
import com.obrarex.shopy.ui.view.addresses.WorkaroundMapFragment
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Extends ScopedFragment, which must be a coroutine scope, since applyCoupon calls launch with no
 * receiver.
 */
class CheckoutFragment : ScopedFragment() {

    /**
     * Resolved on first use, which happens in click handlers and observers after the view exists.
     */
    private val navController by lazy { findNavController() }
    private lateinit var binding: FragmentCheckoutBinding
    internal val viewModel: CheckoutViewModel by viewModel()
    /**
     * Built from the context on first use. Several observers dismiss it before reading their
     * event, so a pending spinner closes even when the event was already handled.
     */
    private val progress by lazy { requireContext().customProgressBarDialog() }
    /**
     * Created in the INDIVIDUAL branch of the checkout observer and shown at once.
     */
    private var purchaseCompleteDialog: PurchaseCompleteDialog? = null
    /**
     * Built in the completeCheckout observer or the group branches of the checkout observer, and
     * shown later by loadGroupView. While it is null the safe calls there skip it.
     */
    private var groupCreatedDialog:GroupCreatedDialog? = null
    /**
     * Built alongside groupCreatedDialog with the same id, then given the user name and the count
     * of missing members before it is shown.
     */
    private var groupJoinedDialog:GroupJoinedDialog? = null
    /**
     * orderId, groupId and checkoutId count as absent both when null and when they hold the
     * literal text "null", and the observers test for both forms.
     */
    private val args: CheckoutFragmentArgs by navArgs()

    /**
     * Looked up in onCreateView from the child fragment manager, so the layout must declare f_map
     * as a WorkaroundMapFragment or the cast throws.
     */
    private lateinit var myMap: WorkaroundMapFragment
    /**
     * Set only when getMapAsync calls back in mapCallback. animateMapCamera reads it, so a camera
     * move requested earlier would hit an uninitialized lateinit.
     */
    private lateinit var map: GoogleMap

    /**
     * Set true by the group branches of the checkout observer and by the groupData observer right
     * before loadGroupView, where it decides whether the created or joined dialog opens.
     */
    private var paySuccess = false
    /**
     * Set by the user observer. loadIndividual, loadGroupView and the group-creation texts read
     * it, so reading it before the user arrives throws.
     */
    lateinit var myUserName:String
    private lateinit var myUserId:String
    private lateinit var myUserPhoto:String
    /**
     * Stays empty until urlAddCard emits, and while empty a tap on tvAddCard does nothing.
     */
    private var urlAddCards: String = ""
    /**
     * Holds the one running countdown, so whichever loader starts a new timer, and onDestroyView,
     * can cancel the previous one.
     */
    private var countDownTimer: CountDownTimer? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated first because the map fragment below is looked up from the child
        // fragment manager that the inflated layout fills.
        binding = FragmentCheckoutBinding.inflate(inflater, container, false)
        myMap = childFragmentManager.findFragmentById(R.id.f_map) as WorkaroundMapFragment
        // The callback stores the map and moves the camera to its start position; until then
        // directionSelected cannot move it.
        myMap.getMapAsync(mapCallback())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go first because initObservers also fires the first requests, and their
        // answers may touch views the listeners configure.
        initListeners()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so the nav bar is hidden again when returning from the address
        // screen or a Custom Tab.
        RxBus.post(RxEvent.ShowNavBar(false))
    }

    override fun onDestroyView() {
        // Cancelling here stops onTick from writing into the binding of a view that no longer
        // exists.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    //Listeners.---------------------------------------------------------------------------------------------------//
    private fun initListeners(){
        hideKeyboard()
        // The "creating order" overlay stays hidden until orderLoader emits true.
        binding.clCreatingOrder.visibility = View.GONE
        binding.ivBack.setOnClickListener {
            navController.navigateUp()
        }
        binding.tvAddDirection.setOnClickListener {
            // Passes the current destination id with the action, so navigateSafe can check where
            // it is navigating from.
            navController.navigateSafe(CheckoutFragmentDirections.actionCheckoutFragmentToAddDirectionFragment(-1), R.id.checkoutFragment)
        }
        binding.ivApplyCoupon.setOnClickListener {
            hideKeyboard()
            // The code is sent as typed. The button is enabled only while the field is non-empty,
            // because of the text watcher below.
            viewModel.addCoupon(binding.inputCoupon.text.toString())

        }

        binding.btConfirm.setOnClickListener {
            // The group id may be null or "null" here. The outcome returns through
            // completeCheckout, orderLoader or error.
            viewModel.confirmCheckout(args.groupId)
        }

        // Starts disabled because afterTextChanged fires only after the first edit.
        binding.ivApplyCoupon.isEnabled = false
        binding.inputCoupon.afterTextChanged {
            binding.ivApplyCoupon.isEnabled = it.isNotEmpty()
        }

        binding.tvAddCard.setOnClickListener{
            // Opens the card page from urlAddCard in a Custom Tab with the title shown, sharing on
            // and instant apps allowed.
            if(urlAddCards.isNotEmpty()){
                val uri = Uri.parse("$urlAddCards")

                val builder = CustomTabsIntent.Builder()

                builder.setShowTitle(true)
                builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)
                builder.setInstantAppsEnabled(true)
                val customBuilder = builder.build()

                customBuilder.launchUrl(requireContext(), uri)
            }
        }

        binding.llInfoGroups.setOnClickListener {
            InfoPayGroupDialog().show(childFragmentManager, null)
        }
    }
    //end Listeners.---------------------------------------------------------------------------------------------------//

    //Observers.-------------------------------------------------------------------------------------//
    private fun initObservers() {
        // Addresses are requested before the observers attach. LiveData hands its latest value to
        // an observer when it subscribes, so myDirections below still receives the result.
        viewModel.getAddresses()
        // The spinner and overlay are cleared on every error event. The message shows only once
        // because getContentIfNotHandled returns null after the first read, and the OK button is
        // tinted.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            progress.dismiss()
            binding.clCreatingOrder.visibility = View.GONE
            event.getContentIfNotHandled()?.let {
                requireActivity().alert(it, null) {
                    positiveButton(android.R.string.ok) { dialog -> dialog.dismiss() }
                }.show().getButton(AlertDialog.BUTTON_POSITIVE)?.let { red ->
                    tintAlertDialog(red)
                }
            }
        }

        // A non-null payload is treated as a group id: the group is fetched and both group dialogs
        // are built for loadGroupView to show. A null payload means the purchase continues in a
        // Custom Tab at payloadURL.url.
        viewModel.completeCheckout.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { payloadURL ->
                payloadURL.payload?.let{
                    binding.clCreatingOrder.visibility = View.GONE
                    viewModel.getGroup(it)
                    groupCreatedDialog = GroupCreatedDialog(it,viewModel)
                    groupJoinedDialog = GroupJoinedDialog(it,viewModel)
                } ?: run{
                    //if payload comes null, then goes the url case.
                    val uri = Uri.parse(payloadURL.url)

                    val builder = CustomTabsIntent.Builder()

                    builder.setShowTitle(true)
                    builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)
                    builder.setInstantAppsEnabled(true)
                    val customBuilder = builder.build()

                    customBuilder.launchUrl(requireContext(), uri)
                    binding.clCreatingOrder.visibility = View.GONE
                }
            }
        }

        // An empty cart leaves the screen with navigateUp, since there is nothing to check out.
        viewModel.cartList.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                it.takeIf { it.isNotEmpty() }?.let {
                    val products = BindableAdapter(it)
                    binding.rvProducts.adapter = products
                } ?: kotlin.run {
                    navController.navigateUp()
                }
            }
        }

        viewModel.myDirections.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                val address =BindableAdapter(it)
                binding.rvDirections.adapter = address
            }
        }

        // Zooms to 18 on a chosen address, closer than the initial zoom of 8 set in mapCallback.
        viewModel.directionSelected.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                animateMapCamera(it, 18.0f)
            }
        }

        // Prices are loaded first in every case. Then an orderId arrives after payment, the text
        // "null" means the payment failed, and a missing one means the first visit. Each of these
        // branches further on purchase type and group id.
        viewModel.checkoutData.observe(viewLifecycleOwner) { event ->
            progress.dismiss()
            event.getContentIfNotHandled()?.let { response ->
                response.checkout.apply {
                    loadPrices(this)
                    // orderId here is a real value; "null" goes to the else below and a Kotlin
                    // null goes to the run block after it.
                    args.orderId?.let { orderId ->
                        if (orderId != "null") {
                            when(viewModel.getPurchaseType(this.customAttributes)){
                                ShippingRatesValues.INDIVIDUAL -> {

                                    // An individual order needs no card list, so payment methods
                                    // are hidden and the completed-purchase dialog opens over the
                                    // individual panel.
                                    binding.llPaymentMethods.visibility = View.GONE
                                    loadIndividual()

                                    purchaseCompleteDialog = PurchaseCompleteDialog(viewModel)
                                    purchaseCompleteDialog?.show(childFragmentManager,null)
                                }

                                // For a paid group order, cards are fetched and paySuccess is set.
                                // The spinner stays up until groupData arrives and loadGroupView
                                // shows the created or joined dialog.
                                ShippingRatesValues.GROUP -> {
                                    viewModel.getMyCards()
                                    // args.groupId.toString() turns a null group id into the text
                                    // "null", the same form the other checks test for.
                                    viewModel.addCard(this.id,args.groupId.toString())
                                    binding.llPaymentMethods.visibility = View.VISIBLE
                                    paySuccess = true
                                    progress.show()

                                    // An existing group keeps its own id. A new group is looked up
                                    // by the order id, and the dialogs use the same id that
                                    // getGroup gets.
                                    args.groupId?.let { groupId ->
                                        if (groupId != "null") {
                                            groupCreatedDialog = GroupCreatedDialog(groupId,viewModel)
                                            groupJoinedDialog = GroupJoinedDialog(groupId,viewModel)
                                            viewModel.getGroup(groupId)
                                        } else {
                                            groupCreatedDialog = GroupCreatedDialog(orderId,viewModel)
                                            groupJoinedDialog = GroupJoinedDialog(orderId,viewModel)
                                            viewModel.getGroup(orderId)
                                        }
                                    }
                                }

                                // Same steps as GROUP.
                                ShippingRatesValues.SUPER_GROUP -> {
                                    viewModel.getMyCards()
                                    viewModel.addCard(this.id,args.groupId.toString())
                                    binding.llPaymentMethods.visibility = View.VISIBLE
                                    paySuccess = true
                                    progress.show()

                                    args.groupId?.let { groupId ->
                                        if (groupId != "null") {
                                            groupCreatedDialog = GroupCreatedDialog(groupId,viewModel)
                                            groupJoinedDialog = GroupJoinedDialog(groupId,viewModel)
                                            viewModel.getGroup(groupId)
                                        } else {
                                            groupCreatedDialog = GroupCreatedDialog(orderId,viewModel)
                                            groupJoinedDialog = GroupJoinedDialog(orderId,viewModel)
                                            viewModel.getGroup(orderId)
                                        }
                                    }
                                }

                                else -> Unit
                            }
                        } else {
                            // The failure dialog opens first. The screen then returns to the
                            // pre-payment state so the user can try again.
                            PurchaseErrorDialog().show(childFragmentManager, null)
                            // With no group yet, the creation panel is rebuilt from the checkout
                            // itself. With a group, its data is fetched and loadGroupView renders
                            // it.
                            args.groupId?.let { groupId ->
                                if (groupId == "null") {
                                    when(viewModel.getPurchaseType(this.customAttributes)){
                                        ShippingRatesValues.GROUP -> {
                                            viewModel.getMyCards()
                                            viewModel.addCard(this.id,args.groupId.toString())
                                            // myUserName is set by the user observer, which asks
                                            // for the checkout.
                                            binding.tvGroupCreator.text = getFromHtml(requireContext().getString(R.string.you_creating_this_group, myUserName.toString()))
                                            binding.tvPayNow.text = requireContext().getString(R.string.pay_now_create)
                                            loadCreatingGroup()
                                            // The trailing true is passed with the checkout's line
                                            // items and attributes, and these three lines appear
                                            // in each group-creation branch below.
                                            viewModel.mapProducts(this.lineItems.edges,this.customAttributes,true)
                                        }

                                        ShippingRatesValues.SUPER_GROUP -> {
                                            viewModel.getMyCards()
                                            viewModel.addCard(this.id,args.groupId.toString())
                                            binding.tvGroupCreator.text = getFromHtml(requireContext().getString(R.string.you_creating_this_super_group, myUserName.toString()))
                                            binding.tvPayNow.text = requireContext().getString(R.string.pay_now_create)
                                            loadCreatingGroup()
                                            viewModel.mapProducts(this.lineItems.edges,this.customAttributes,true)
                                        }

                                        else -> loadIndividual()
                                    }
                                } else {
                                    viewModel.getGroup(groupId)
                                }
                            }
                        }
                    } ?: kotlin.run {
                        // First visit: group purchases show the card list and either load the
                        // joined group or build the creation panel. Any other type gets the
                        // individual panel.
                        when(viewModel.getPurchaseType(this.customAttributes)){
                            ShippingRatesValues.GROUP -> {
                                viewModel.getMyCards()
                                viewModel.addCard(this.id,args.groupId.toString())
                                binding.llPaymentMethods.visibility = View.VISIBLE
                                // Both the "null" text and a Kotlin null group id lead to the same
                                // creation panel, the second through the run block below.
                                args.groupId?.let { groupId ->
                                    if (groupId != "null") {
                                        viewModel.getGroup(groupId)
                                    } else {
                                        binding.tvGroupCreator.text = getFromHtml(requireContext().getString(R.string.you_creating_this_group, myUserName.toString()))
                                        binding.tvPayNow.text = requireContext().getString(R.string.pay_now_create)
                                        loadCreatingGroup()
                                        viewModel.mapProducts(this.lineItems.edges,this.customAttributes,true)
                                    }
                                } ?: kotlin.run {
                                    binding.tvGroupCreator.text = getFromHtml(requireContext().getString(R.string.you_creating_this_group, myUserName.toString()))
                                    binding.tvPayNow.text = requireContext().getString(R.string.pay_now_create)
                                    loadCreatingGroup()
                                    viewModel.mapProducts(this.lineItems.edges,this.customAttributes,true)
                                }
                            }

                            ShippingRatesValues.SUPER_GROUP -> {
                                viewModel.getMyCards()
                                viewModel.addCard(this.id,args.groupId.toString())
                                binding.llPaymentMethods.visibility = View.VISIBLE
                                // Same choice as in GROUP, and the creation texts also use
                                // you_creating_this_group.
                                args.groupId?.let { groupId ->
                                    if (groupId != "null") {
                                        viewModel.getGroup(groupId)
                                    } else {
                                        binding.tvGroupCreator.text = getFromHtml(requireContext().getString(R.string.you_creating_this_group, myUserName.toString()))
                                        binding.tvPayNow.text = requireContext().getString(R.string.pay_now_create)
                                        loadCreatingGroup()
                                        viewModel.mapProducts(this.lineItems.edges,this.customAttributes,true)
                                    }
                                } ?: kotlin.run {
                                    binding.tvGroupCreator.text = getFromHtml(requireContext().getString(R.string.you_creating_this_group, myUserName.toString()))
                                    binding.tvPayNow.text = requireContext().getString(R.string.pay_now_create)
                                    loadCreatingGroup()
                                    viewModel.mapProducts(this.lineItems.edges,this.customAttributes,true)
                                }
                            }

                            else ->{
                                // Any type other than GROUP or SUPER_GROUP, INDIVIDUAL included,
                                // lands here with no card list.
                                binding.llPaymentMethods.visibility = View.GONE
                                loadIndividual()
                            }
                        }
                    }
                }
            }
        }

        // true shows the spinner and false dismisses it. takeIf turns false into null so the run
        // block handles it.
        viewModel.loader.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                it.takeIf { it }?.let {
                    progress.show()

                } ?: kotlin.run {
                    progress.dismiss()

                }
            }
        }

        // The spinner is dismissed first. Then true shows the creating-order overlay and false
        // hides it.
        viewModel.orderLoader.observe(viewLifecycleOwner) { event ->
            progress.dismiss()
            event.getContentIfNotHandled()?.let {
                it.takeIf { it }?.let {

                    binding.clCreatingOrder.visibility = View.VISIBLE
                } ?: kotlin.run {
                    binding.clCreatingOrder.visibility = View.GONE
                }
            }
        }

        viewModel.goHome.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                navController.navigateUp()
            }
        }


        // Checkout is popped first, so back from order detail skips it. The id is read from the
        // raw argument bundle under the same "orderId" key that navArgs uses.
        viewModel.goOrder.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                navController.navigateUp()

                navController.navigate(CheckoutFragmentDirections.actionGlobalOrderDetailFragment(
                    arguments?.getString("orderId")
                ))
            }
        }

        // Checkout is popped first, then group details open for the emitted id. The false flag is
        // passed unchanged.
        viewModel.goGroupDetails.observe(viewLifecycleOwner) { event ->
            progress.dismiss()
            event.getContentIfNotHandled()?.let {
                navController.navigateUp()
                navController.navigate(CheckoutFragmentDirections.actionGlobalGroupDetailsFragment(it,false))
            }
        }


        // paySuccess is forced true before loadGroupView, so any group data that arrives opens the
        // created or joined dialog if one has been built.
        viewModel.groupData.observe(viewLifecycleOwner) { event ->
            progress.dismiss()
            event.getContentIfNotHandled()?.let {
                paySuccess = true
                binding.clCreatingOrder.visibility = View.GONE
                loadGroupView(it)
            }
        }


        // A local captured by the observer below, so it starts false for each new view.
        var checkoutAsked = false
        viewModel.user.observe(viewLifecycleOwner){
            it?.let {
                // toString on a null id yields the text "null", which would then never match a
                // group owner.
                myUserId = it.userID.toString()
                myUserPhoto = it.photo.toString()
                // A null name becomes "X" so the first-letter avatar in loadIndividual always has
                // a character to index; an empty one is replaced where the letter is read.
                myUserName = it.name?.toString() ?: "X"
                // Updates a joined dialog that already exists. A later one gets the name in
                // loadGroupView.
                groupJoinedDialog?.setName(myUserName)
                // The checkout is asked for once the user is known (once per view), so its loaders
                // find myUserName and myUserId set.
                if (!checkoutAsked) args.checkoutId?.let {
                    // A checkoutId of "null" falls back to the no-argument request, the same as a
                    // missing one.
                    if (it == "null") viewModel.getCurrentCheckout() else viewModel.getCurrentCheckout(it)
                } ?: viewModel.getCurrentCheckout()
                checkoutAsked = true

            }
        }

        viewModel.myCards.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // A mutable copy of the cards is handed to the adapter.
                it.toMutableList().apply {
                    val cards =  BindableAdapter(this)
                    binding.rvCards.adapter = cards
                }
            }
        }

        viewModel.urlAddCard.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                urlAddCards = it
            }
        }
    }

    //end Observers.----------------------------------------------------------------------------------//

    //alt Loaders on observers.----------------------------------------------------------------------------------//
    private fun loadIndividual(){
        // Shows the individual panel with the user's name in the formatted string and the photo
        // below.
        binding.clIndividualPurchase.visibility = View.VISIBLE
        binding.tvPurchaser.text = getFromHtml(requireContext().getString(R.string.individual_checkout, myUserName.toString()))

        context?.let {
            // The photo is circle-cropped. If it fails, a circle background and the upper-cased
            // first letter appear instead; for example "ana" shows "A" and an empty name shows
            // "X". Both callbacks return false so Glide still updates the target itself.
            Glide.with(it).load(myUserPhoto)
                .apply(RequestOptions.circleCropTransform())
                .listener(object : RequestListener<Drawable>{
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.ivPurchaser.background = binding.ivPurchaser.context.getDrawable(R.drawable.circle_name)
                        binding.tvPurchaserLetter.visibility = View.VISIBLE
                        binding.tvPurchaserLetter.text = myUserName.ifEmpty { "X" }[0].toString().uppercase()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.tvPurchaserLetter.visibility = View.GONE

                        return false
                    }
                })
                .into(binding.ivPurchaser)
        }
    }

    /**
     * Builds the panel for a group not yet created. The user's photo goes in the creator slot, the
     * creation info text shows, the participant list and pay-and-complete line hide, and a fresh
     * countdown starts. toCheckoutTimeLeft must return text with at least two colons, since the
     * hour, minute and second parts are taken by index.
     */
    private fun loadCreatingGroup(){
        context?.let {
            Glide.with(it).load(myUserPhoto)
                .apply(RequestOptions.circleCropTransform())
                .listener(object : RequestListener<Drawable>{
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On a failed load only the circle background is set, with no letter,
                        // unlike loadIndividual.
                        binding.ivGroupCreator.background = binding.ivGroupCreator.context.getDrawable(R.drawable.circle_name)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(binding.ivGroupCreator)
        }

        binding.clJoinGroup.visibility = View.VISIBLE
        binding.llInfoGroups.visibility = View.VISIBLE
        binding.tvInfoPay.text = getFromHtml(requireContext().getString(R.string.crea_info_group))
        binding.tvPayAndComplete.visibility = View.GONE

        binding.rvParticipants.visibility = View.GONE


        //a new group counts down from 4 days
        var hour: String = toCheckoutTimeLeft(345600000L).split(":")[0]
        var minutes: String = toCheckoutTimeLeft(345600000L).split(":")[1]
        var seconds: String = toCheckoutTimeLeft(345600000L).split(":")[2]

        binding.tvHour.text = hour
        binding.tvMin.text = minutes
        binding.tvSeg.text = seconds


        // The timer is kept, so a new one or the view's destruction cancels it. It ticks every
        // second.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(345600000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                hour = toCheckoutTimeLeft(millisUntilFinished).split(":")[0]
                minutes = toCheckoutTimeLeft(millisUntilFinished).split(":")[1]
                seconds = toCheckoutTimeLeft(millisUntilFinished).split(":")[2]
                binding.tvHour.text = hour
                binding.tvMin.text = minutes
                binding.tvSeg.text = seconds
            }

            // Nothing happens at the end; the last tick's values stay on screen.
            override fun onFinish() {
            }
        }.start()

    }


    /**
     * Renders a group from GroupData. While paySuccess is set, a one-member group opens the
     * created dialog, and a larger one opens the joined dialog with the number still missing; for
     * example minMembers 5 with 3 members gives 2. The texts switch on whether the user owns the
     * group, and the countdown restarts from the group's expiration.
     */
    private fun loadGroupView(it:GroupData){

        if(paySuccess){
            if(it.groupMembers.size == 1){
                //Creaste
                groupCreatedDialog?.show(childFragmentManager,null)
            }else{
                //Alguien se uni'o al grupo
                groupJoinedDialog?.setName(myUserName.toString())

                groupJoinedDialog?.setParticipants(it.minMembers - it.groupMembers.size)
                groupJoinedDialog?.show(childFragmentManager,null)
            }
        }

        binding.clJoinGroup.visibility = View.VISIBLE
        binding.llInfoGroups.visibility = View.VISIBLE
        // myUserId is set by the user observer before the checkout, and so groupData, is asked for.
        if (myUserId == it.owner){
            // For the owner, the "creating" texts are filled with ownerFullName from the group
            // rather than myUserName.
            binding.tvGroupCreator.text = getFromHtml(requireContext().getString(R.string.you_creating_this_group, it.ownerFullName))
            binding.tvInfoPay.text = getFromHtml(requireContext().getString(R.string.crea_info_group))
            binding.tvPayNow.text = requireContext().getString(R.string.pay_now_create)
        }else{
            binding.tvGroupCreator.text = getFromHtml(requireContext().getString(R.string.joining_group, it.ownerFullName))
            binding.tvInfoPay.text = getFromHtml(requireContext().getString(R.string.join_info_group))
            binding.tvPayNow.text = requireContext().getString(R.string.pay_now_join)
        }


        context?.let {
            // Like loadCreatingGroup, this loads the current user's photo into the creator slot,
            // whether the user owns the group or is joining.
            Glide.with(it).load(myUserPhoto)
                .apply(RequestOptions.circleCropTransform())
                .listener(object : RequestListener<Drawable>{
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.ivGroupCreator.background = binding.ivGroupCreator.context.getDrawable(R.drawable.circle_name)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(binding.ivGroupCreator)
        }

        // groupTimeLeft turns the expiration into the millisecond length that both the first
        // display and the timer below use.
        val millis = it.expiration
        val formatted = groupTimeLeft(millis)


        var hour: String = toCheckoutTimeLeft(formatted).split(":")[0]
        var minutes: String = toCheckoutTimeLeft(formatted).split(":")[1]
        var seconds: String = toCheckoutTimeLeft(formatted).split(":")[2]

        binding.tvHour.text = hour
        binding.tvMin.text = minutes
        binding.tvSeg.text = seconds

        // Like the creation timer, this one is kept and cancelled by a new one or the view's
        // destruction.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(formatted, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                hour = toCheckoutTimeLeft(millisUntilFinished).split(":")[0]
                minutes = toCheckoutTimeLeft(millisUntilFinished).split(":")[1]
                seconds = toCheckoutTimeLeft(millisUntilFinished).split(":")[2]
                binding.tvHour.text = hour
                binding.tvMin.text = minutes
                binding.tvSeg.text = seconds
            }

            override fun onFinish() {
            }
        }.start()

        val listParticipants = arrayListOf<GroupParticipantIVT>()


        // Missing photos become "" and missing names become "X", and the name is passed as both
        // text arguments.
        listParticipants.addAll(it.groupMembers.map {members->
            GroupParticipantIVT(members.imageUserId?:"", members.nameUser?:"X", members.nameUser?:"X")

        })



        if(!paySuccess){
            val nameHidden = requireContext().getString(R.string.pending) ?: "X"
            listParticipants.add(GroupParticipantIVT(myUserPhoto, nameHidden, myUserName))
        }

        // Only someone joining sees the participant list. The owner's list stays hidden.
        if (myUserId == it.owner){
            binding.rvParticipants.visibility = View.GONE

        }else{
            binding.rvParticipants.adapter = BindableAdapter(listParticipants)
            binding.rvParticipants.visibility = View.VISIBLE

        }
        // Shown when one more member reaches the minimum; for example minMembers 4 with 3 members
        // gives 3 + 1 = 4, so it is visible.
        binding.tvPayAndComplete.visibility = if(it.groupMembers.size + 1 == it.minMembers) View.VISIBLE else View.GONE

    }


    //end alt Loaders on observers.-----------------------------------------------------------------------------------//

    private fun loadPrices(it:Checkout){
        // Each amount is parsed to a Double and formatted into the mount_price string.
        binding.tvProductsPrices.text = requireContext().getString(R.string.mount_price, it.lineItemsSubtotalPrice.amount.toDouble().toNumberFormat() )

        val typePurchase = viewModel.getPurchaseType(it.customAttributes)
        // When total equals subtotal, the value is the line-item subtotal minus payment due.
        // Otherwise the first shipping rate is removed from payment due first. For example, line
        // items 100, due 85 and shipping 5 give 100 − (85 − 5) = 20.
        val shippingTotal = if(it.totalPrice.amount.toDouble() == it.subtotalPrice.amount.toDouble()) (it.lineItemsSubtotalPrice.amount.toDouble() - it.paymentDue.amount.toDouble()) else (it.lineItemsSubtotalPrice.amount.toDouble() - (it.paymentDue.amount.toDouble() - it.availableShippingRates.shippingRates.first().price.amount.toDouble()))

        with(binding) {
            // Only group and super-group purchases show that difference as the group discount.
            // Other types show 0.
            tvDiscountGroup.text = when (typePurchase) {
                ShippingRatesValues.GROUP -> requireContext().getString(
                    R.string.mount_price,
                    shippingTotal.toNumberFormat()
                )

                ShippingRatesValues.SUPER_GROUP -> requireContext().getString(
                    R.string.mount_price,
                    shippingTotal.toNumberFormat()
                )

                else -> requireContext().getString(R.string.mount_price, "0".toString())
            }
            tvSubTotal.text = requireContext().getString(
                R.string.mount_price,
                it.subtotalPrice.amount.toDouble().toNumberFormat()
            )
            // Equal total and subtotal show shipping as 0. Otherwise the first available rate is
            // shown, with "0" when any step of the chain is null.
            if(it.totalPrice.amount.toDouble() == it.subtotalPrice.amount.toDouble()){
                tvTotalShipping.text = requireContext().getString(R.string.mount_price, 0.toString())

            }else{
                tvTotalShipping.text = requireContext().getString(R.string.mount_price, it.availableShippingRates?.shippingRates?.first()?.price?.amount?.toDouble()?.toNumberFormat() ?: "0")

            }
            tvTotal.text = requireContext().getString(
                R.string.mount_price,
                it.totalPrice.amount.toDouble().toNumberFormat()
            )
        }
    }


    private fun getShippingRate(note: ShippingRatesValues, rate: List<ShippingRates>): Double = when (note) {
        ShippingRatesValues.GROUP -> rate.first().price.amount.toDouble()
        else -> 0.0

    }

    private fun applyCoupon(orderNumber: String, couponCode: String) = launch {
        val response = viewModel.applyCoupon(orderNumber, couponCode)
        if (response.isSuccessful) viewModel.getCurrentCheckout()
        else {
            response.error?.message?.let {
                Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Gestures are turned off so the map only follows camera moves from code. It opens at a fixed
     * point at zoom 8 until an address is selected.
     */
    private fun mapCallback() = OnMapReadyCallback {
        map = it
        map.uiSettings.isAllGesturesEnabled = false
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        animateMapCamera(LatLng(9.942714, -84.111629),8.0f)
    }

    /**
     * The camera update runs in the block given to executeMain. It needs map to be set already by
     * mapCallback.
     */
    private fun animateMapCamera(point: LatLng,elevation:Float) = executeMain {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, elevation))
    }

}
