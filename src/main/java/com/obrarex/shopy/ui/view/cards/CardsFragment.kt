/*
 * Shows the user's cards from CardsViewModel and reacts to its LiveData events. onViewCreated
 * wires the buttons, subscribes to the card list and error streams with the view lifecycle, shows
 * any message passed back in the arguments, and only then asks the view model for the cards, so
 * the first result finds its observers in place. Both add buttons go to the add-card screen, and
 * openCardPage lets any ScopedFragment open a URL in a Custom Tab.
 */
package com.obrarex.shopy.ui.view.cards

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.FragmentCardsBinding
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.view.base.ScopedFragment
import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * My cards: lists them, lets one be picked to pay with, and adds one through the card page. The
 * card page's return (addcard deep link, view myCards) comes back here with its message.
 */
class CardsFragment : ScopedFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentCardsBinding
    private val viewModel: CardsViewModel by viewModel()
    private val args: CardsFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener { findNavController().navigateUp() }
        binding.llAddCard.setOnClickListener { findNavController().navigate(R.id.addCardFragment) }
        binding.mdAddCard.setOnClickListener { findNavController().navigate(R.id.addCardFragment) }
        viewModel.myCards.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { cards ->
                binding.pbLoader.visibility = View.GONE
                // A new adapter is set for every emitted list, including the re-posts after a card
                // is picked.
                binding.rvDirections.adapter = BindableAdapter(cards)
                // An empty list hides the list section and shows the empty state instead; any
                // other size does the reverse.
                binding.llMyDirections.visibility = if (cards.isEmpty()) View.GONE else View.VISIBLE
                binding.clNoDirections.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { event ->
            binding.pbLoader.visibility = View.GONE
            event.getContentIfNotHandled()?.let { showMessage(it) }
        }
        args.msgBack?.takeIf { it.isNotBlank() && it != "null" }?.let { showMessage(it) }
        viewModel.getMyCards()
    }

    private fun showMessage(message: String) {
        requireActivity().alert(message) { positiveButton(android.R.string.ok) { it.dismiss() } }.show()
    }
}

/** Opens the card page (or any payment page) in a Custom Tab. */
internal fun ScopedFragment.openCardPage(url: String) =
    CustomTabsIntent.Builder().setShowTitle(true).build().launchUrl(requireContext(), Uri.parse(url))
