/*
 * Shows the user's groups on a screen with two tabs, active and complete. It marks the chosen tab
 * as selected and passes a boolean to the view model. onViewCreated wires the click listeners
 * first, then subscribes to the view model's LiveData and asks it to load groups. One stream
 * decides between the empty panel and the list, and another replaces the list adapter. Two event
 * streams drive navigation to group details and the progress indicator.
 */
package com.obrarex.shopy.ui.view.myGroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.FragmentMyGroupsBinding
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxEvent
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.view.base.ScopedFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyGroupsFragment : ScopedFragment() {

    private lateinit var binding: FragmentMyGroupsBinding
    /**
     * Koin resolves the view model lazily on first access, which happens in onViewCreated.
     */
    private val viewModel: MyGroupsVM by lazy { getViewModel<MyGroupsVM>() }
    private val navController by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMyGroupsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initObservers()
    }

    /**
     * The actives tab starts selected, and each tab click sets both flags, so only one tab shows
     * as selected at a time.
     */
    private fun initListeners() = with(binding) {
        ivBack.setOnClickListener { navController.navigateUp() }
        tvActives.isSelected = true
        tvActives.setOnClickListener {
            tvActives.isSelected = true
            tvCompletes.isSelected = false
            viewModel.showGroupsComplete(false)
        }

        tvCompletes.setOnClickListener {
            tvActives.isSelected = false
            tvCompletes.isSelected = true
            viewModel.showGroupsComplete(true)
        }

        // Joining or creating a group is requested by posting an event on the bus rather than
        // calling the nav controller, so whatever subscribes to NavigateToHomeGroup performs the
        // move.
        mbJoinCreate.setOnClickListener {
            RxBus.post(RxEvent.NavigateToHomeGroup())
        }
    }

    private fun initObservers() = with(viewModel) {
        getMyGroups()
        // Each new groups list resets the tabs to actives and hides the loader. An empty list
        // shows the no-groups panel, and any other list shows the groups panel.
        myGroupsData.observe(viewLifecycleOwner) {
            binding.tvActives.isSelected = true
            binding.tvCompletes.isSelected = false
            binding.pbLoader.isVisible = false
            binding.clNoGroups.isVisible = it.isEmpty()
            binding.clMyGroups.isVisible = it.isNotEmpty()

        }
        myGroupsByStatusData.observe(viewLifecycleOwner) {
            // A new adapter is built for every emission from a mutable copy of the list, rather
            // than updating the current adapter.
            binding.rvItemsView.adapter = BindableAdapter(it.toMutableList())
        }
        navigateToDetailsGroup.observe(viewLifecycleOwner) {
            // Navigation happens only when getContentIfNotHandled returns a non-null group id for
            // this event.
            it.getContentIfNotHandled()?.let {
                navController.navigateSafe(
                    MyGroupsFragmentDirections.actionMyGroupsFragmentToGroupDetailsFragment(it, false),
                    R.id.myGroupsFragment
                )
            }
        }

        loader.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                binding.pbLoader.isVisible = it
            }
        }
    }
}
