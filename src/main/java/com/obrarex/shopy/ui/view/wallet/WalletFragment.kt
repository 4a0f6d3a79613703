/*
 * Shows the user's store-credit balance and history. When the view is created, it picks the
 * logged-in or login-prompt layout from the session and wires up the toolbar, history list and
 * login button. It then fetches points through PointsViewModel in a coroutine, showing a progress
 * dialog until the result arrives. A successful response with data fills the shared adapter and
 * the total text; any other result leaves the views as they were.
 */
package com.obrarex.shopy.ui.view.wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.navigation.NavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obrarex.shopy.R
import com.obrarex.shopy.data.SessionProvider
import com.obrarex.shopy.data.network.api.model.response.success.points.StoreCreditHistoryResponse
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.ui.adapter.WalletHistoryAdapter
import com.obrarex.shopy.ui.view.HomeFlowFragmentDirections
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.obrarex.shopy.ui.view.welcome.AuthActivity
import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class WalletFragment : ScopedFragment() {

    /**
     * Built on first use from the fragment's context with an empty message, so it must first be
     * read while the fragment is attached; getMyPoints is the first reader.
     */
    val dialog: AlertDialog? by lazy { requireContext().customProgressBarDialog("") }

    private val mainNavController: NavController? by lazy {
        activity?.findNavController(R.id.main_nav_host_fragment)
    }

    private val pointsViewModel: PointsViewModel by viewModel()

    /**
     * Created with the fragment rather than with its view, so the same adapter is attached again
     * each time onViewCreated runs.
     */
    private var walletHistoryAdapter = WalletHistoryAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_wallet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkLoggedIn()

        requireView().findViewById<Toolbar>(R.id.toolbar).also {
            setupActionbar(it)
        }

        requireView().findViewById<RecyclerView>(R.id.rv_history)?.apply {
            adapter = walletHistoryAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(context)
        }

        // The button opens AuthActivity as a new activity on top of this one.
        requireView().findViewById<MaterialButton>(R.id.bt_log_in)?.apply {
            setOnClickListener {
                startActivity(Intent(requireContext(), AuthActivity::class.java))
            }
        }

        // Runs after the list has its adapter, so results can be handed to walletHistoryAdapter as
        // soon as they arrive.
        getMyPoints()
    }

    private fun getMyPoints() = launch {
        // The dialog is dismissed whether or not the request succeeded; a failed result, or one
        // with null data, only closes the dialog.
        dialog?.show()
        val res = pointsViewModel.getMyPoints()
        dialog?.dismiss()
        if (res.isSuccessful) {
            res.data?.also { fillViews(it) }
        }
    }

    private fun fillViews(points: StoreCreditHistoryResponse) {
        with (walletHistoryAdapter) {
            updateNotify(points.storeCreditEvents)
        }

        requireView().findViewById<TextView>(R.id.tv_wallet_total)?.apply {
            text = points.availableStoreCreditDisplay
        }
    }

    private fun checkLoggedIn() {
        // Falls back to the login prompt when there is no user or no points layout
        SessionProvider().user?.let {
            requireView().findViewById<LinearLayout>(R.id.layout_puntos_acumulados)?.apply {
                makeVisible()
            }
        } ?: run {
            requireView().findViewById<LinearLayout>(R.id.layout_not_logged_in).makeVisible()
        }
    }
}
