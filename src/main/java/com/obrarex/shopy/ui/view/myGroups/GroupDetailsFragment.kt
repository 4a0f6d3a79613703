/*
 * Shows one group purchase, picked by the groupId navigation argument: its status, countdown, the
 * current user's prices, the product, participants, share link and payment cards. onViewCreated
 * wires the click listeners first and then the LiveData observers. Once the user observer has a
 * user, it requests the group and the cards; without a user it launches sign-in. The groupData
 * observer calls loadView, which lays out the screen for the group's status. The observers fill
 * link, productName, productPrice and urlAddCards, which the click listeners read later, and the
 * single countDownTimer field is replaced on each load and cancelled when the view is destroyed.
 */
package com.obrarex.shopy.ui.view.myGroups

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.obrarex.shopy.R
import com.obrarex.shopy.data.db.entity.UserEntity
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.GroupsStatusValues
import com.obrarex.shopy.data.network.api.model.response.success.ShopMoney
import com.obrarex.shopy.databinding.FragmentGroupDetailsBinding
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.getFromHtml
import com.obrarex.shopy.internal.extensions.groupTimeLeft
import com.obrarex.shopy.internal.extensions.loadImage
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.extensions.share
import com.obrarex.shopy.internal.extensions.toCheckoutTimeLeft
import com.obrarex.shopy.internal.extensions.toNaturalFormat
import com.obrarex.shopy.internal.extensions.toNumberFormat
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxEvent
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.obrarex.shopy.ui.view.welcome.AuthActivity
import com.google.gson.Gson
import org.jetbrains.anko.alert
import org.jetbrains.anko.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupDetailsFragment : ScopedFragment() {

    private lateinit var binding: FragmentGroupDetailsBinding
    /**
     * Supplies groupId, which is sent as a string to every view-model request, and
     * fromNotification, which decides whether the complete or cancel dialog pops up during
     * loadView.
     */
    private val args: GroupDetailsFragmentArgs by navArgs()
    private val viewModel: MyGroupsVM by viewModel()
    private val navController: NavController by lazy {
        findNavController()
    }

    /**
     * Becomes true only after a checkout tap, and stays true for the fragment's lifetime. A later
     * group reload then skips the CompleteGroupDialog, even if the screen was opened from a
     * notification.
     */
    private var isRetry = false
    /**
     * Stays empty until the shareLink observer delivers a URL. Until then the invite, copy and
     * nativeShare actions do nothing, because each one checks isNotEmpty first.
     */
    private var link = ""
    /**
     * Filled by the urlAddCard observer. The add-card tap is ignored while this is empty.
     */
    private var urlAddCards = ""
    /**
     * These two feed the share message. The productDetailsData observer sets them, and
     * productPrice stays 0.0 when the variant has no metafield.
     */
    private var productName = ""
    private var productPrice = 0.0
    /**
     * Built lazily on first use, so requireContext is only called once the fragment is attached.
     * The same dialog is shown and dismissed by the loader and error observers and by checkout.
     */
    private val progressLoader: AlertDialog by lazy {
        requireContext().customProgressBarDialog()
    }
    /**
     * Assigned only by the user observer, which then asks for the group, so loadView runs with it set.
     */
    private lateinit var myUser: UserEntity
    /**
     * Only one countdown is kept. loadView cancels the previous one before it may start another,
     * so two timers never write the same hour, minute and second views.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGroupDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Registered as a property initializer, which satisfies the Activity Result API rule that
     * registration happens before the fragment is started. A null result or any result code other
     * than RESULT_OK posts NavigateToHome, so the user leaves this screen without signing in.
     */
    private val authResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result?.run {
            if (resultCode != Activity.RESULT_OK) {
                RxBus.post(RxEvent.NavigateToHome())
            }
        } ?: run {
            RxBus.post(RxEvent.NavigateToHome())
        }
    }

    /**
     * Hides the bottom navigation bar on every resume, including returns from the browser or
     * sign-in.
     */
    override fun onResume() {
        super.onResume()
        RxBus.post(RxEvent.ShowNavBar(false))
    }

    override fun onDestroyView() {
        // Cancelling here matters because onTick writes into binding views. A timer left running
        // would keep touching the views of a destroyed layout.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set before observers, so any listener a LiveData callback may trigger is
        // already attached.
        initListeners()
        initObservers()
    }

    private fun initListeners() = binding.apply {
        // Kept hidden until loadView finishes, so a half-filled layout is never shown.
        scrollView.visibility = View.GONE

        ivBack.setOnClickListener {
            // navController is a lazy non-null property, so the safe call always goes through.
            navController?.navigateUp()
        }

        tvHome.setOnClickListener {
            RxBus.post(RxEvent.NavigateToHome())
        }

        tvHome2.setOnClickListener {
            RxBus.post(RxEvent.NavigateToHome())
        }

        tvHomeGroup.setOnClickListener {
            RxBus.post(RxEvent.NavigateToHomeGroup())
        }

        tvInvitePeople.setOnClickListener {
            // Does nothing until the shareLink observer has stored a URL.
            if (link.isNotEmpty()){
                requireContext().share(
                    getString(R.string.share_friends),
                    getString(R.string.share_group_message, productName, productPrice.toNumberFormat(), link)
                )
            }
        }

        tvCopy.setOnClickListener {
            if (link.isNotEmpty()) {
                copyToClipboard(link)
            }
        }

        tvContact.setOnClickListener {
            // Opens the in-app web view with the whatsapp_url string. navigateSafe is given
            // groupDetailsFragment as the expected current destination.
            navController?.navigateSafe(
                GroupDetailsFragmentDirections.actionGroupDetailsFragmentToWebViewFragment(
                    getString(R.string.whatsapp_url)
                ),
                R.id.groupDetailsFragment
            )
        }

        tvAddCard.setOnClickListener {
            // Stays inert until the urlAddCard observer has set a URL. The page opens in a Custom
            // Tab with its title shown, sharing on and Instant Apps on.
            if (urlAddCards.isNotEmpty()) {
                val uri = Uri.parse(urlAddCards)
                val intentBuilder = CustomTabsIntent.Builder().apply {
                    setShowTitle(true)
                    setShareState(CustomTabsIntent.SHARE_STATE_ON)
                    setInstantAppsEnabled(true) // Enable Instant Apps.
                }
                val customTabsIntent = intentBuilder.build()
                customTabsIntent.launchUrl(requireContext(), uri)
            }
        }

        mbCheckout.setOnClickListener {
            // Marks a retry before the payment request, so the group reload that may follow does
            // not pop the completion dialog again.
            isRetry = true
            progressLoader.show()
            viewModel.addNewPayment(args.groupId.toString())
        }
    }

    private fun copyToClipboard(text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip holds the same message the invite button shares, built from productName,
        // productPrice and link.
        val clip = ClipData.newPlainText("Copied Text", getString(R.string.share_group_message, productName, productPrice.toNumberFormat(), link))
        clipboard.setPrimaryClip(clip)
        requireActivity().toast(requireContext().getString(R.string.copy_clipboard))
    }

    private fun initObservers() = viewModel.apply {
        // Both requests are made once the user is known, on every view creation, so returning to
        // this fragment fetches again.

        user.observe(viewLifecycleOwner) {
            // Besides setting myUser, this shows the name followed by a colon. It then starts both
            // requests with the nav argument groupId.
            if (it != null) {
                binding.tvUserName.text = it.name + ":"
                myUser = it
                getGroupDetails(args.groupId.toString())
                loadMyCards()
            } else {
                // A null user means nobody is signed in. authResult then handles the result of the
                // sign-in screen.
                val intent = Intent(requireContext(), AuthActivity::class.java)
                authResult.launch(intent)
            }
        }

        loader.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                if (it) {
                    progressLoader.show()
                } else {
                    progressLoader.dismiss()
                }
            }
        }

        error.observe(viewLifecycleOwner) {
            // The loader is dismissed for every emission, even an already handled one. Only a new
            // error triggers a group reload and the OK-only alert with its message.
            progressLoader.dismiss()
            it.contentIfNotHandled?.let { error ->
                viewModel.getGroupDetails(args.groupId.toString())
                requireActivity().alert(error.message)
                {
                    positiveButton(android.R.string.ok) { dialog ->
                        dialog.dismiss()
                    }
                }.show()            }
        }

        groupData.observe(viewLifecycleOwner) {
            // The spinner is hidden as soon as any value arrives. loadView and addCard run only
            // for an unhandled event, with addCard receiving the loaded group's id.
            binding.progress.visibility = View.GONE
            it.contentIfNotHandled?.let { group ->
                loadView(group)
                viewModel.addCard(group.id)
            }
        }

        productDetailsData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { product ->
                productName = product.title
                // Only the first variant edge is read, so the product needs at least one variant
                // and one image edge. The metafield value is JSON parsed as ShopMoney, and its
                // amount is turned into a Double; for example, an amount of 25 becomes 25.0.
                productPrice = if (product.variants.edges.first().node.metafield == null){
                    0.0
                } else {
                    val json = product.variants.edges.first().node.metafield.value
                    Gson().fromJson(json, ShopMoney::class.java).amount.toDouble()
                }
                binding.ivProduct.loadImage(product.images.edges.first().node.src)
                // Title and vendor go into both the regular and the "2" views. loadView decides,
                // based on the status, which of the pair is visible.
                binding.tvProductName2.text = product.title
                binding.tvProductName.text = product.title
                binding.tvProductSponsor.text = product.vendor
                binding.tvProductSponsor2.text = product.vendor
            }
        }

        participants.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { participants ->
                binding.rvParticipants.adapter = BindableAdapter(participants.toMutableList())
            }
        }

        shareLink.observe(viewLifecycleOwner) {
            // Setting link here is what enables the invite, copy and nativeShare actions.
            it.contentIfNotHandled?.let { url ->
                link = url
                binding.tvLink.text = url
            }

        }

        nativeShare.observe(viewLifecycleOwner){
            it.contentIfNotHandled?.let {
                // Uses the same guard and message as the invite button, so a true event with no
                // link yet is simply dropped.
                if (it && link.isNotEmpty()){
                    requireContext().share(
                        getString(R.string.share_friends),
                        getString(R.string.share_group_message, productName, productPrice.toNumberFormat(), link)
                    )
                }
            }
        }

        myCards.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { paymentCards2 ->
                binding.rvCards.adapter = BindableAdapter(paymentCards2.toMutableList())
            }
        }

        urlAddCard.observe(viewLifecycleOwner){
            it.contentIfNotHandled?.let {
                urlAddCards = it
            }
        }
    }

    /**
     * Called for each group event, so every branch sets visibility for the views it uses. Code
     * after the when runs for all statuses and finally reveals the scroll view.
     */
    private fun loadView(data: GroupData) = binding.apply {
        countDownTimer?.cancel()
        // A local var captured by the click lambdas below. They read it when tapped, so they see
        // the orderId assigned later in the member loop.
        var orderId = ""

        when (data.status) {
            // A completed group shows the price summary and swaps the status chip into a
            // shipping-status link. Tapping it opens the order detail for this user's orderId.
            GroupsStatusValues.COMPLETED.value -> {
                clShare.visibility = View.GONE
                vBgGroupStatusCancel.visibility = View.GONE
                vBgGroupStatusComplete.visibility = View.VISIBLE
                tvTimeLeft.setOnClickListener {
                    navController?.navigateSafe(
                        GroupDetailsFragmentDirections.actionGroupDetailsFragmentToOrderDetailFragment(
                            orderId
                        ),
                        R.id.groupDetailsFragment
                    )
                }
                tvStatus.setOnClickListener {
                    navController?.navigateSafe(
                        GroupDetailsFragmentDirections.actionGroupDetailsFragmentToOrderDetailFragment(
                            orderId
                        ),
                        R.id.groupDetailsFragment
                    )
                }
                tvTimeLeft.background.setColorFilter(resources.getColor(R.color.light_green), PorterDuff.Mode.SRC_ATOP)
                tvTimeLeft.text = requireContext().getString(R.string.see_shipping_status)
                tvGroupStatus.text = getFromHtml(requireContext().getString(R.string.group_details_status_complete))
                tvProductName2.visibility = View.VISIBLE
                tvProductSponsor2.visibility = View.VISIBLE
                tvProductName.visibility = View.GONE
                tvProductSponsor.visibility = View.GONE
                tvInvitePeople.visibility = View.GONE
                clTotal.visibility = View.VISIBLE
                clTimeLeft.visibility = View.GONE
                clCanceled.visibility = View.GONE
                clCanceled2.visibility = View.GONE
                // Only the entry whose userId matches myUser fills the totals. The subtotal is
                // baseAmount minus discountOrder; for example, 100 minus 15 gives 85.
                for (participants in data.groupMembers){
                    if (participants.userId == myUser.userID){
                        tvPrice.text = requireContext().getString(R.string.mount_price, participants.price.baseAmount.toDouble().toNumberFormat())
                        tvDiscountGroup.text =  requireContext().getString(R.string.mount_price, participants.price.discountOrder.toNumberFormat())
                        tvSubTotal.text =  requireContext().getString(R.string.mount_price, (participants.price.baseAmount.toDouble() - participants.price.discountOrder).toNumberFormat())
                        tvShipping.text = requireContext().getString(R.string.mount_price, participants.price.shipment.toDouble().toNumberFormat())
                        tvTotal.text = requireContext().getString(R.string.mount_price, participants.price.total.toDouble().toNumberFormat())
                        orderId = participants.orderId

                        // A completed member sees the success state. A member who has not
                        // completed sees the payment-failed panel instead, with a countdown to
                        // retry payment.
                        if (participants.completed){
                            clPaymentFail.visibility = View.GONE
                            // The dialog needs both an opening from a notification and no checkout
                            // tap in this fragment yet.
                            if (!isRetry && args.fromNotification){
                                val dialog = CompleteGroupDialog()
                                dialog.show(childFragmentManager, null)
                            }
                        } else {
                            tvBtns.visibility = View.GONE
                            tvHome.visibility = View.GONE

                            tvStatus.visibility = View.GONE
                            clTimeLeft.visibility = View.VISIBLE
                            tvTimeLeft.visibility = View.VISIBLE
                            tvTimeLeft.text = requireContext().getString(R.string.time_left)
                            // Replaces the order-detail listener set earlier in this branch, so
                            // the chip does nothing while the payment is unfinished.
                            tvTimeLeft.setOnClickListener {

                            }
                            tvProductName2.visibility = View.GONE
                            tvProductSponsor2.visibility = View.GONE
                            tvProductName.visibility = View.VISIBLE
                            tvProductSponsor.visibility = View.VISIBLE

                            clPaymentFail.visibility = View.VISIBLE
                            // A negative remaining time means expired: the add-card and checkout
                            // buttons are disabled and the clock is frozen at 00:00:00 in red.
                            // Zero falls to the else branch.
                            if (data.expiration.groupTimeLeft() < 0L ){
                                tvPayFail1.text = requireContext().getString(R.string.payment_fail_canceled)
                                tvPayFail2.text = requireContext().getString(R.string.add_card_payment_canceled)
                                tvAddCard.isEnabled = false
                                mbCheckout.isEnabled = false
                                tvTimeLeft.background.setColorFilter(resources.getColor(R.color.redPink), PorterDuff.Mode.SRC_ATOP)
                                tvHour.text = "00"
                                tvMin.text = "00"
                                tvSeg.text = "00"
                                tvHour.setTextColor(resources.getColor(R.color.redPink))
                                tvMin.setTextColor(resources.getColor(R.color.redPink))
                                tvSeg.setTextColor(resources.getColor(R.color.redPink))
                            } else {
                                val timeLeft = data.expiration.groupTimeLeft()
                                // The first three colon-separated fields of the formatted time are
                                // read as hour, minute and seconds; for example, "01:05:09" gives
                                // 01, 05 and 09.
                                var hour  = timeLeft.toCheckoutTimeLeft().split(":")[0]
                                var min  = timeLeft.toCheckoutTimeLeft().split(":")[1]
                                var seg  = timeLeft.toCheckoutTimeLeft().split(":")[2]
                                tvHour.text = hour
                                tvMin.text = min
                                tvSeg.text = seg
                                // Ticks every 100 ms so the seconds display never lags by a whole
                                // second. The timer is kept so a reload or the view's destruction
                                // cancels it.
                                val timer = object : CountDownTimer(timeLeft, 100) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        hour = millisUntilFinished.toCheckoutTimeLeft().split(":")[0]
                                        min = millisUntilFinished.toCheckoutTimeLeft().split(":")[1]
                                        seg = millisUntilFinished.toCheckoutTimeLeft().split(":")[2]

                                        tvHour.text =  hour
                                        tvMin.text = min
                                        tvSeg.text = seg
                                    }

                                    override fun onFinish() {
                                    }
                                }
                                timer.start()
                                // Stored so the next loadView or onDestroyView can cancel it.
                                countDownTimer = timer
                            }
                        }
                    }
                }
            }
            GroupsStatusValues.CANCELED.value -> {
                // clPaymentFail is hidden explicitly because a previous load may have shown it.
                binding.clPaymentFail.visibility = View.GONE
                // Unlike the completed branch, isRetry is not checked here, so the dialog shows on
                // every load opened from a notification.
                if (args.fromNotification){
                    val dialog = CancelGroupDialog()
                    dialog.show(childFragmentManager, null)
                }
                tvProductName2.visibility = View.GONE
                tvProductSponsor2.visibility = View.GONE
                clTotal.visibility = View.GONE
                tvInvitePeople.visibility = View.GONE
                clShare.visibility = View.GONE
                // minMembers is passed into the incomplete-group text. The clock is frozen at
                // 00:00:00 in red.
                tvGroupStatus.text = getFromHtml(requireContext().getString(R.string.group_incomplete, data.minMembers))
                tvHour.text = "00"
                tvMin.text = "00"
                tvSeg.text = "00"
                binding.clCanceled2.visibility = View.VISIBLE
                binding.clCanceled.visibility = View.GONE
                tvHour.setTextColor(resources.getColor(R.color.redPink))
                tvMin.setTextColor(resources.getColor(R.color.redPink))
                tvSeg.setTextColor(resources.getColor(R.color.redPink))
                tvTimeLeft.background.setColorFilter(resources.getColor(R.color.redPink), PorterDuff.Mode.SRC_ATOP)
                tvTimeLeft.text = requireContext().getString(R.string.time_left)
                // Only price, discount and subtotal are filled here, even though clTotal is hidden
                // in this branch.
                for (participants in data.groupMembers){
                    if (participants.userId == myUser.userID){
                        tvPrice.text = requireContext().getString(R.string.mount_price, participants.price.baseAmount.toDouble().toNumberFormat())
                        tvDiscountGroup.text =  requireContext().getString(R.string.mount_price, participants.price.discountOrder.toNumberFormat())
                        tvSubTotal.text =  requireContext().getString(R.string.mount_price, (participants.price.baseAmount.toDouble() - participants.price.discountOrder).toNumberFormat())
                    }
                }
                binding.vBgGroupStatusCancel.visibility = View.VISIBLE
                binding.vBgGroupStatusComplete.visibility = View.GONE
            }
            else -> {
                binding.clPaymentFail.visibility = View.GONE
                binding.clCanceled.visibility = View.GONE
                binding.clCanceled2.visibility = View.GONE
                binding.vBgGroupStatusCancel.visibility = View.GONE
                binding.vBgGroupStatusComplete.visibility = View.GONE
                tvTimeLeft.background.setColorFilter(resources.getColor(R.color.light_green), PorterDuff.Mode.SRC_ATOP)
                tvTimeLeft.text = requireContext().getString(R.string.time_left)
                tvGroupStatus.text =
                    if (data.minMembers - data.groupMembers.size == 1) {
                        (getFromHtml(requireContext().getString(R.string.group_details_status_one)))
                    } else {
                        (getFromHtml(requireContext().getString(R.string.group_details_status, data.minMembers - data.groupMembers.size)))
                    }

                tvProductName2.visibility = View.GONE
                tvProductSponsor2.visibility = View.GONE
                tvProductName.visibility = View.VISIBLE
                tvProductSponsor.visibility = View.VISIBLE
                tvInvitePeople.visibility = View.VISIBLE
                clTimeLeft.visibility = View.VISIBLE
                clTotal.visibility = View.GONE
                // Unlike the completed branch, there is no check for a negative time here, so the
                // timer is created with whatever value groupTimeLeft returns.
                val timeLeft = data.expiration.groupTimeLeft()
                var hour  = timeLeft.toCheckoutTimeLeft().split(":")[0]
                var min  = timeLeft.toCheckoutTimeLeft().split(":")[1]
                var seg  = timeLeft.toCheckoutTimeLeft().split(":")[2]
                tvHour.text = hour
                tvMin.text = min
                tvSeg.text = seg
                // Same 100 ms countdown as in the completed branch, writing the same three views.
                val timer = object : CountDownTimer(timeLeft, 100) {
                    override fun onTick(millisUntilFinished: Long) {
                        hour = millisUntilFinished.toCheckoutTimeLeft().split(":")[0]
                        min = millisUntilFinished.toCheckoutTimeLeft().split(":")[1]
                        seg = millisUntilFinished.toCheckoutTimeLeft().split(":")[2]

                        tvHour.text =  hour
                        tvMin.text = min
                        tvSeg.text = seg
                    }

                    override fun onFinish() {
                    }
                }
                timer.start()
                countDownTimer = timer


                for (participants in data.groupMembers){
                    if (participants.userId == myUser.userID){
                        tvPrice.text = requireContext().getString(R.string.mount_price, participants.price.baseAmount.toDouble().toNumberFormat())
                        tvDiscountGroup.text =  requireContext().getString(R.string.mount_price, participants.price.discountOrder.toNumberFormat())
                        tvSubTotal.text =  requireContext().getString(R.string.mount_price, (participants.price.baseAmount.toDouble() - participants.price.discountOrder).toNumberFormat())
                    }
                }
            }
        }

        // Applies to every status: the creation date line, then the scroll view made visible.
        tvJoinAt.text = requireContext().getString(R.string.create_at, data.createAt.toNaturalFormat())
        binding.scrollView.visibility = View.VISIBLE

        // Skipped when the fragment is detached, because Glide needs a context.
        context?.let {
            Glide.with(it)
                .load(data.ownerImage)
                .apply(RequestOptions.circleCropTransform())
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure, the first letter of the owner's name is shown on a circle;
                        // an empty name shows "X".
                        binding.ivGroupCreator.background = it.getDrawable(R.drawable.circle_name)
                        binding.tvImageLetter.visibility = View.VISIBLE
                        binding.tvImageLetter.text = data.ownerFullName.ifEmpty { "X" }[0].toString().uppercase()
                        // Returning false lets Glide carry on its normal handling after this
                        // listener has run.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A successful load hides the fallback letter, which a previous failed
                        // load may have shown.
                        binding.tvImageLetter.visibility = View.GONE
                        return false
                    }
                })
                .into(ivGroupCreator)
        }

        // Owner match selects the "you created" text and leaves the invite button unselected. Any
        // other user gets the "joined" text with the invite button selected.
        if (data.owner == myUser.userID){
            binding.tvInvitePeople.isSelected = false
            binding.tvGroupCreator.text = getFromHtml(requireContext().getString(R.string.you_create_group, data.ownerFullName))
        } else {
            binding.tvInvitePeople.isSelected = true
            binding.tvGroupCreator.text = getFromHtml(requireContext().getString(R.string.join_create_group, data.ownerFullName))
        }
    }

}
