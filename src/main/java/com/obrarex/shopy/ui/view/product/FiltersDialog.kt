/*
 * Shows a full-width filter dialog that switches between three pages: the list of all filters, the
 * values of one filter, and a price range slider. The view model chooses the page by posting
 * one-shot events, which the observers turn into a new adapter and new button visibility. The
 * header buttons go back to the full list, save the slider range, clear the filters or close the
 * dialog. The dismissal hands the current filters to the listener.
 */
package com.obrarex.shopy.ui.view.product

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.SearchProductFilterBinding
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.adapter.bindableAdapter.FilterPriceIVT
import com.obrarex.shopy.ui.adapter.bindableAdapter.FiltersIVT

internal class FiltersDialog(
    viewModel: ProductViewModel? = null,
    onDismiss: OnDismissListener? = null,
) : DialogFragment() {

    // A dialog that the system rebuilds (after a rotation) takes both from the search that shows it.
    private val viewModel by lazy { viewModel ?: (requireParentFragment() as SearchProductFragment).viewModel }
    private val onDismiss by lazy { onDismiss ?: requireParentFragment() as OnDismissListener }

    private lateinit var binding: SearchProductFilterBinding

    private var startValue = 0
    private var endValue = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is set here, before onViewCreated, so initListeners and initObservers can
        // rely on the lateinit value.
        binding = SearchProductFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because the style must be in place before onCreateDialog builds the
        // dialog from it.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogFilters)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested before the fragment's view becomes the dialog's
        // content; a window rejects feature requests after that.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The width fills the screen and the height follows the content, since a dialog window
        // otherwise wraps both.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()
        initObservers()
    }

    private fun initListeners() {
        binding.apply {
            // Starts on the all-filters page, which has close but neither back nor apply.
            tvApply.visibility = View.GONE
            ivBack.visibility = View.GONE
            ivClose.visibility = View.VISIBLE

            rvFilters.adapter = BindableAdapter(viewModel.allFilters)

            // Back returns to the full list without saving the slider values, which is where it
            // differs from apply.
            ivBack.setOnClickListener {
                rvFilters.adapter = BindableAdapter(viewModel.allFilters)
                rvFilters.visibility = View.VISIBLE
                rsPrices.visibility = View.GONE
                ivBack.visibility = View.GONE
                ivClose.visibility = View.VISIBLE
                tvApply.visibility = View.GONE
                tvClear.visibility = View.VISIBLE
                clSeeResults.visibility = View.VISIBLE
            }

            ivClose.setOnClickListener {
                this@FiltersDialog.dismiss()
            }

            tvApply.setOnClickListener {
                // Saves a range only while the slider page is open; values.first() and last() are
                // the low and high thumbs, so thumbs at 2000 and 15000 save 2000 and 15000.
                if (rsPrices.visibility == View.VISIBLE) viewModel.saveRangePrice(rsPrices.values.first(), rsPrices.values.last())
                showFilterValues(false)
                tvTitle.text = requireContext().getString(R.string.filter_by)
                rvFilters.adapter = BindableAdapter(viewModel.allFilters)
                rvFilters.visibility = View.VISIBLE
                tvClear.visibility = View.VISIBLE
                rsPrices.visibility = View.GONE
            }

            tvClear.setOnClickListener {
                viewModel.removeFilters()
            }

            clSeeResults.setOnClickListener {
                this@FiltersDialog.dismiss()
            }
        }
    }

    private fun initObservers() {
        viewModel.apply {
            // A null from contentIfNotHandled skips the page switch for that event.
            showFilterValues.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let { list ->
                    showFilterValues(true)

                    binding.apply {
                        tvTitle.text
                        rvFilters.adapter = BindableAdapter(list)
                        // INVISIBLE keeps the space Clear takes in the header, while GONE would
                        // remove it.
                        tvClear.visibility = View.INVISIBLE
                        rsPrices.visibility = View.GONE
                    }
                }
            }

            // Returns to the all-filters page with the list the view model sends, and resets the
            // title.
            updateFilterDraft.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let { list ->
                    showFilterValues(false)
                    binding.apply {
                        tvTitle.text = requireContext().getString(R.string.filter_by)
                        rvFilters.adapter = BindableAdapter(list)
                        tvClear.visibility = View.VISIBLE
                        rsPrices.visibility = View.GONE
                    }
                }
            }

            showRangePrice.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let { pair ->
                    showFilterValues(true)

                    binding.apply {
                        tvTitle.text
                        // The filter rows get an empty adapter and are hidden so that the slider
                        // takes their place.
                        rvFilters.adapter = BindableAdapter(mutableListOf<FiltersIVT>())
                        rvFilters.visibility = View.INVISIBLE
                        tvClear.visibility = View.INVISIBLE
                        rsPrices.visibility = View.VISIBLE
                        // Example: a pair of 0 and 50000 gives a 0 to 50000 slider with a thumb at
                        // each end, moving in steps of 1000 and kept at least 10000 apart. The
                        // bounds are set before setValues so that both thumbs fall inside them.
                        rsPrices.stepSize = 1000f
                        rsPrices.valueFrom = pair.first.toFloat()
                        rsPrices.valueTo = pair.second.toFloat()
                        rsPrices.setValues(pair.first.toFloat(), pair.second.toFloat())
                        rsPrices.minSeparation = 10000f
                    }
                }
            }
        }

    }

    /**
     * true shows the value-page header (back and apply, no close, no see results), and false shows
     * the reverse.
     */
    private fun showFilterValues(show: Boolean) {
        binding.apply {
            ivBack.visibility = if (show) View.VISIBLE else View.GONE
            ivClose.visibility = if (!show) View.VISIBLE else View.GONE
            tvApply.visibility = if (show) View.VISIBLE else View.GONE
            clSeeResults.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports every filter as an id to subTitle pair on every dismissal, whether it came from
        // close or see results; the price comes as "min-max".
        onDismiss.onDismiss(viewModel.allFilters.map { if (it is FilterPriceIVT) it.id to it.subTitle else (it as FiltersIVT).let { f -> f.id to f.subTitle } })
    }

}
