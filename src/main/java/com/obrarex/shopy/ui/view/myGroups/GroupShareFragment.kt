/*
 * Shows one group purchase, fetched by the groupId navigation argument, and lets the user join it
 * or share it. The view model's LiveData events drive everything: group details fill the status,
 * countdown and member prices, and product details fill the title, image and group price. Joining
 * without a user opens a login dialog whose choices start AuthActivity. After login the fragment
 * loads the user's addresses and goes to checkout if any exist; otherwise it asks for a new
 * address first and then goes to checkout.
 */
package com.obrarex.shopy.ui.view.myGroups

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obrarex.shopy.R
import com.obrarex.shopy.data.db.entity.UserEntity
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.GroupsStatusValues
import com.obrarex.shopy.data.network.api.model.response.success.ShopMoney
import com.obrarex.shopy.databinding.FragmentGroupShareBinding
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.getFromHtml
import com.obrarex.shopy.internal.extensions.groupTimeLeft
import com.obrarex.shopy.internal.extensions.loadCircleImage
import com.obrarex.shopy.internal.extensions.loadImage
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.extensions.share
import com.obrarex.shopy.internal.extensions.toCheckoutTimeLeft
import com.obrarex.shopy.internal.extensions.toNaturalFormat
import com.obrarex.shopy.internal.extensions.toNumberFormat
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxEvent
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.view.addresses.AddAddressActivity
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.obrarex.shopy.ui.view.login.LoginDialog
import com.obrarex.shopy.ui.view.login.LoginMethods
import com.obrarex.shopy.ui.view.welcome.AuthActivity
import com.obrarex.shopy.ui.view.welcome.LoginDirections
import com.obrarex.shopy.ui.view.welcome.NoDirectionsActions
import com.obrarex.shopy.ui.view.welcome.NoDirectionsDialog
import com.google.gson.Gson
import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own LoginMethods and NoDirectionsActions, so the login and no-address dialogs call
 * back into this fragment to start the auth and address screens.
 */
class GroupShareFragment : ScopedFragment(), LoginMethods, NoDirectionsActions {

    private lateinit var binding: FragmentGroupShareBinding
    private val args: GroupShareFragmentArgs by navArgs()
    private val viewModel: MyGroupsVM by viewModel()
    private val navController by lazy { findNavController() }
    private val progress: AlertDialog by lazy { requireContext().customProgressBarDialog() }
    /**
     * Built when the fragment is constructed, with this fragment as its callback target, and
     * reshown whenever login is needed or an auth attempt fails.
     */
    private val loginDialog: LoginDialog = LoginDialog(this)
    /**
     * Stays empty until shareLink delivers a value, and the share observer does nothing while it
     * is empty.
     */
    private var link = ""
    /**
     * Set only in loadView when the current user is among the group members; once true, product
     * details no longer overwrite the member-specific price rows.
     */
    private var member = false
    private var productName = ""
    /**
     * Group price parsed from the first variant's metafield; it is 0.0 when there is no metafield.
     * Used only in the share message.
     */
    private var productPrice = 0.0
    private var myUser: UserEntity? = null
    /**
     * Kept so the running countdown can be cancelled before a new one starts and when the view is
     * destroyed.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Result of AuthActivity. On success it shows progress and requests addresses, which the
     * myDirections observer then handles. On any other result code, or a null result, the login
     * dialog is shown again.
     */
    private val authResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result?.let {
            if (result.resultCode == Activity.RESULT_OK) {
                progress.show()
                viewModel.getAddresses()
            } else {
                loginDialog.show(childFragmentManager, null)
            }
        } ?: loginDialog.show(childFragmentManager, null)
    }

    /**
     * Result of AddAddressActivity. On success checkout starts straight away; otherwise the
     * no-address dialog is shown again, so the user cannot move on without an address.
     */
    private val directionResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result?.let {
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.directCheckout(args.groupId.toString())
            } else {
                val dialog = NoDirectionsDialog(this@GroupShareFragment)
                dialog.show(childFragmentManager, null)
            }
        } ?: run {
            val dialog = NoDirectionsDialog(this@GroupShareFragment)
            dialog.show(childFragmentManager, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGroupShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume so the bottom navigation bar stays hidden while this screen is
        // visible, including on return from the auth or address screens.
        RxBus.post(RxEvent.ShowNavBar(false))
    }

    override fun onDestroyView() {
        // Stops the ticking timer so its onTick no longer writes to binding after the view is
        // gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    private fun initListeners() = binding.apply {
        // Content stays hidden until loadView has filled it, which avoids showing empty labels.
        scrollView.isVisible = false
        ivBack.setOnClickListener { navController.navigateUp() }
        tvHome.setOnClickListener { RxBus.post(RxEvent.NavigateToHome()) }
        tvHomeGroup.setOnClickListener { RxBus.post(RxEvent.NavigateToHomeGroup()) }
        tvJoin.setOnClickListener {
            // Because || short-circuits, directCheckout runs only when a user is known. The login
            // dialog appears when there is no user or when that call returns null.
            if (myUser == null || viewModel.directCheckout(args.groupId.toString()) == null)
                loginDialog.show(childFragmentManager, null)
        }
    }

    private fun initObservers() = viewModel.apply {
        // Details are requested before the observers are attached, so their results reach the
        // observers once those are attached.
        getGroupDetails(args.groupId.toString())
        user.observe(viewLifecycleOwner) {
            // A null user is ignored, so a user seen earlier is kept rather than cleared.
            it?.let { myUser = it }
        }
        loader.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { loader ->
                if (loader) progress.show()
                else progress.dismiss()
            }
        }
        error.observe(viewLifecycleOwner) {
            // Progress is dismissed before the event is read, so even an already-consumed error
            // event hides the spinner.
            progress.dismiss()
            it.getContentIfNotHandled()?.let { error ->
                requireActivity().alert(error.message) {
                    positiveButton(android.R.string.ok) { dialog -> dialog.dismiss() }
                }.show()
            }
        }
        groupData.observe(viewLifecycleOwner) {
            // The inline loader is hidden on every emission, even when the content has already
            // been handled.
            binding.progress.isVisible = false
            it.getContentIfNotHandled()?.let { loadView(it) }
        }
        productDetailsData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                productName = it.title
                // The metafield value is JSON read into ShopMoney, and its amount becomes the
                // group price. The same parse is repeated below for the price rows.
                productPrice =
                    it.variants.edges.first().node.metafield?.let { metafield ->
                        Gson().fromJson(metafield.value, ShopMoney::class.java).amount.toDouble()
                    } ?: 0.0
                // Example: price amount 100 and metafield amount 80 give a price of 100, a group
                // discount of 100 − 80 = 20 and a subtotal of 80. With no metafield, the group
                // price is 0, so the discount equals the full price and the subtotal shows 0.
                if (!member) {
                    val total = it.variants.edges.first().node.price.amount.toDouble()
                    val group =
                        it.variants.edges.first().node.metafield?.let { metafield ->
                            Gson().fromJson(metafield.value, ShopMoney::class.java).amount.toDouble()
                        } ?: 0.0
                    binding.tvPrice.text = requireContext().getString(R.string.mount_price, total.toNumberFormat())
                    binding.tvDiscountGroup.text =
                        requireContext().getString(R.string.mount_price, (total - group).toNumberFormat())
                    binding.tvSubTotal.text = requireContext().getString(R.string.mount_price, group.toNumberFormat())
                }
                // Takes the first image and the first variant, which assumes both edge lists are
                // non-empty, since first() throws on an empty list.
                binding.ivProduct.loadImage(it.images.edges.first().node.src)
                binding.tvProductName.text = it.title
                binding.tvProductName2.text = it.title
                binding.tvProductSponsor.text = it.vendor
                binding.tvProductSponsor2.text = it.vendor
            }
        }
        participants.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                // A new adapter is set for each participants event instead of updating the old
                // one.
                binding.rvParticipants.adapter =
                    BindableAdapter(it.toMutableList())
            }
        }
        goToCheckoutJoin.observe(viewLifecycleOwner) {
            progress.dismiss()
            it.getContentIfNotHandled()?.let { pair ->
                navController.navigateSafe(
                    GroupShareFragmentDirections.actionGroupShareFragmentToCheckoutFragment(
                        pair.first,
                        null,
                        pair.second
                    ), R.id.groupShareFragment
                )
            }
        }
        myDirections.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                // Reached after a successful login. With no saved addresses, provinces are loaded
                // for the address form and the no-address dialog is shown; otherwise checkout
                // starts directly.
                if (it.isEmpty()) {
                    viewModel.loadProvinces()
                    NoDirectionsDialog(this@GroupShareFragment).show(childFragmentManager, null)
                } else viewModel.directCheckout(args.groupId.toString())
            }
        }
        addDirection.observe(viewLifecycleOwner) {
            progress.dismiss()
            // Once a new address is saved, checkout continues with this group.
            it.getContentIfNotHandled()?.let { viewModel.directCheckout(args.groupId.toString()) }
        }
        shareLink.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { link = it }
        }
        nativeShare.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                // Shares only when the event is true and a link has arrived, using the product
                // name, the group price and the link in the message.
                if (it && link.isNotEmpty()) requireContext().share(
                    getString(R.string.share_friends),
                    getString(R.string.share_group_message, productName, productPrice.toNumberFormat(), link)
                )
            }
        }
    }

    private fun loadView(data: GroupData) = binding.apply {
        // Completed and canceled groups share one layout that hides the countdown, the price rows
        // and the join button and shows clCanceled. They differ in background and texts: completed
        // uses updateAt, canceled uses expiration and minMembers.
        when (data.status) {
            GroupsStatusValues.COMPLETED.value -> {
                tvGroupCreator.text = requireContext().getString(R.string.group_complete).getFromHtml()
                tvJoinAt.text =
                    requireContext().getString(R.string.complete_at, data.updateAt.toNaturalFormat())
                tvGroupStatus.text =
                    requireContext().getString(R.string.group_details_status_complete).getFromHtml()
                vBgGroupStatusCancel.isVisible = false
                vBgGroupStatusComplete.isVisible = true
                clTimeLeft.isVisible = false
                tvTimeLeft.isVisible = false
                tvProductName.isVisible = false
                tvProductSponsor.isVisible = false
                llPrice.isVisible = false
                llDiscountGroup.isVisible = false
                ivSeparator.isVisible = false
                llSubTotal.isVisible = false
                tvJoin.isVisible = false
                clCanceled.isVisible = true
            }
            GroupsStatusValues.CANCELED.value -> {
                tvGroupCreator.text = requireContext().getString(R.string.group_incomplete_title).getFromHtml()
                tvJoinAt.text =
                    requireContext().getString(R.string.incomplete_at, data.expiration.toNaturalFormat())
                tvGroupStatus.text =
                    requireContext().getString(R.string.group_incomplete, data.minMembers).getFromHtml()
                vBgGroupStatusCancel.isVisible = true
                vBgGroupStatusComplete.isVisible = false
                clTimeLeft.isVisible = false
                tvTimeLeft.isVisible = false
                tvProductName.isVisible = false
                tvProductSponsor.isVisible = false
                llPrice.isVisible = false
                llDiscountGroup.isVisible = false
                ivSeparator.isVisible = false
                llSubTotal.isVisible = false
                tvJoin.isVisible = false
                clCanceled.isVisible = true
            }
            else -> {
                // The owner id is compared with the user known at this moment, so the text changes
                // depending on whether the viewer created the group.
                if (data.owner == myUser?.userID)
                    tvGroupCreator.text = requireContext().getString(R.string.you_create_group, data.ownerFullName)
                        .getFromHtml()
                else tvGroupCreator.text =
                    requireContext().getString(R.string.join_a_create_group, data.ownerFullName).getFromHtml()
                tvJoinAt.text =
                    requireContext().getString(R.string.create_at, data.createAt.toNaturalFormat())
                // Missing members are minMembers minus the current member count. For example, 5 −
                // 4 = 1 uses the singular string, and 5 − 3 = 2 fills the plural string with 2.
                tvGroupStatus.text =
                    if (data.minMembers - data.groupMembers.size == 1) requireContext().getString(R.string.group_details_status_one)
                        .getFromHtml()
                    else requireContext().getString(
                        R.string.group_details_status,
                        data.minMembers - data.groupMembers.size
                    ).getFromHtml()
                vBgGroupStatusCancel.isVisible = false
                vBgGroupStatusComplete.isVisible = false
                // toCheckoutTimeLeft must produce a string with at least three colon-separated
                // parts, read as hours, minutes and seconds by index 0, 1 and 2.
                val timeLeft = data.expiration.groupTimeLeft()
                var hour = timeLeft.toCheckoutTimeLeft().split(":")[0]
                var min = timeLeft.toCheckoutTimeLeft().split(":")[1]
                var seg = timeLeft.toCheckoutTimeLeft().split(":")[2]
                tvHour.text = hour
                tvMin.text = min
                tvSeg.text = seg
                // Refreshes the hour, minute and second fields until the group expires
                countDownTimer?.cancel()
                // Counts down from the remaining milliseconds, updating the three fields every 100
                // ms. onFinish is empty, so the fields keep the last value shown.
                countDownTimer = object : CountDownTimer(timeLeft, 100) {
                    override fun onTick(millisUntilFinished: Long) {
                        hour = millisUntilFinished.toCheckoutTimeLeft().split(":")[0]
                        min = millisUntilFinished.toCheckoutTimeLeft().split(":")[1]
                        seg = millisUntilFinished.toCheckoutTimeLeft().split(":")[2]
                        binding.tvHour.text = hour
                        binding.tvMin.text = min
                        binding.tvSeg.text = seg
                    }

                    override fun onFinish() {}

                }.start()
                tvTimeLeft.background.setColorFilter(resources.getColor(R.color.light_green), PorterDuff.Mode.SRC_ATOP)
                tvTimeLeft.text = requireContext().getString(R.string.time_left)
                // For a member, the price rows show that member's own figures. For example, a base
                // amount of 100 and discountOrder of 15 give a subtotal of 85. These writes
                // replace any values set earlier from product details.
                for (members in data.groupMembers) {
                    if (members.userId == myUser?.userID) {
                        member = true
                        binding.tvPrice.text =
                            requireContext().getString(
                                R.string.mount_price,
                                members.price.baseAmount.toDouble().toNumberFormat()
                            )
                        binding.tvDiscountGroup.text = requireContext().getString(
                            R.string.mount_price,
                            members.price.discountOrder.toNumberFormat()
                        )
                        binding.tvSubTotal.text = requireContext().getString(
                            R.string.mount_price,
                            (members.price.baseAmount.toDouble() - members.price.discountOrder).toNumberFormat()
                        )
                    }
                }
                // The duplicate name and sponsor labels are hidden for an active group; they
                // remain visible only in the completed and canceled layouts.
                tvProductName2.isVisible = false
                tvProductSponsor2.isVisible = false
                clCanceled.isVisible = false
            }
        }
        binding.scrollView.isVisible = true
        // A null owner image is passed as an empty string.
        ivGroupCreator.loadCircleImage(data.ownerImage ?: "")
    }

    /**
     * All four login callbacks start the same AuthActivity through authResult and differ only in
     * the LoginDirections value stored under the DIRECTION key.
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
     * Called from the no-address dialog. It dismisses the progress shown after login before
     * opening the address form, whose result is handled by directionResult.
     */
    override fun onAddInfo() {
        progress.dismiss()
        val intent = Intent(requireContext(), AddAddressActivity::class.java)
        directionResult.launch(intent)
    }
}
