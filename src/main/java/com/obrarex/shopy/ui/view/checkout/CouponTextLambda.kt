package com.obrarex.shopy.ui.view.checkout

import androidx.core.content.ContextCompat
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.FragmentCheckoutBinding

/**
 * Reacts to changes of the coupon text
 * @param binding binding of the checkout fragment
 * @param fragment fragment providing the context for the colors
 */
class CouponTextLambda(
    private val binding: FragmentCheckoutBinding,
    private val fragment: CheckoutFragment
) : (String) -> Unit {

    /**
     * Enables the apply-coupon button and colors it green when the text is not empty,
     * otherwise disables it and colors it grey
     */
    override fun invoke(it : String) {
        // Any non-empty text counts, so whitespace-only input also enables the button.
        if (it.length > 0) {
            // requireContext throws if the fragment is no longer attached when the text changes.
            binding.ivApplyCoupon.setBackgroundColor(
                ContextCompat.getColor(
                    fragment.requireContext(), R.color.light_green
                )
            )
            binding.ivApplyCoupon.isEnabled = true
        } else {
            binding.ivApplyCoupon.setBackgroundColor(
                ContextCompat.getColor(
                    fragment.requireContext(), R.color.paleGrey
                )
            )
            binding.ivApplyCoupon.isEnabled = false
        }
    }
}
