/*
 * Shows the status list for one tracking id. The fragment inflates the tracking layout, attaches
 * the swipe-to-refresh listener and a vertical list, and starts loading once its view exists.
 * getData runs in a coroutine launched from the fragment's scope. It asks the view model for the
 * records of the trackingId navigation argument and turns the refresh spinner on and off around
 * the request. A pull to refresh calls the same getData, so the first load and every reload take
 * one path.
 */
package com.obrarex.shopy.ui.view.ccr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obrarex.shopy.R
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.ui.adapter.ccr.TrackingAdapter
import com.obrarex.shopy.ui.view.base.ScopedFragment

import kotlinx.android.synthetic.main.fragment_ccr_tracking.view.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class CCRFragment : ScopedFragment(), SwipeRefreshLayout.OnRefreshListener {

    private val args by navArgs<CCRFragmentArgs>()

    private val viewModel: CCRViewModel by inject()

    private lateinit var adapterTracking: TrackingAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ccr_tracking, container, false)
        return initViews(view)
    }

    private fun initViews(view: View): View {
        view.swipeLayout.setOnRefreshListener(this)
        initRecyclerView(view.rvTracking)
        return view
    }

    private fun initRecyclerView(view: RecyclerView): RecyclerView {
        // The adapter is a fragment field, so it outlives the view. When a new view is inflated,
        // for example on return from the back stack, the existing adapter and its items are
        // attached again instead of being rebuilt.
        if (!this::adapterTracking.isInitialized) adapterTracking = TrackingAdapter()
        view.layoutManager = LinearLayoutManager(requireContext())
        view.adapter = adapterTracking
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionbar(requireView().findViewById(R.id.toolbar))
        // Loading starts here and not earlier because getData reaches the swipe layout and list
        // through requireView(). requireView() throws until onCreateView has returned a view.
        getData()
    }

    private fun getData(): Job = launch {
        requireView().swipeLayout.isRefreshing = true
        val response = viewModel.getData(args.trackingId)
        // The spinner is cleared before the result is checked, so it stops on both success and
        // failure.
        requireView().swipeLayout.isRefreshing = false
        if (response.isSuccessful) {
            response.data?.let {
                // The fetched list replaces what is shown.
                adapterTracking.addItems(it)
                requireView().scrollContainer.makeVisible()
            }
        } else {
            // An error without a message shows no toast, and the list keeps its previous items.
            response.error?.message?.apply {
                Toast.makeText(requireActivity(), this, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onRefresh() {
        getData()
    }

    private fun unSelectAll() {
        requireView().tab_origin.isSelected = false
        requireView().tab_progress.isSelected = false
        requireView().tab_shipped.isSelected = false
    }

}
