package com.obrarex.shopy.ui.view.checkout

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.FragmentCheckoutBinding
import java.util.Locale

/**
 * Class that handles the layout of the group order creator image view
 * @param binding is initialized with generated binding variable of checkout fragment
 * @param fragment is initialized with class and a specific context of this fragment
 */
class GroupViewImageListener(
    private val binding: FragmentCheckoutBinding,
    private val fragment: CheckoutFragment
) : RequestListener<Drawable> {

    /**
     * On failure, sets the circle background on the image placeholder,
     * shows the text with the first letter of the user name in upper case,
     * and returns false
     */
    override fun onLoadFailed(
        e : GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Shows a letter avatar in place of the image. myUserName must be non-empty, since index 0
        // is read without a check.
        binding.ivGroupCreator.background = fragment.requireContext().getDrawable(R.drawable.circle_name)
        binding.tvImageLetter.visibility = View.VISIBLE
        // Locale.ROOT keeps the upper-casing the same in every device language.
        binding.tvImageLetter.text = (fragment.myUserName[0].toString().toUpperCase(Locale.ROOT))
        // False lets Glide go on to apply its own error handling to the target.
        return false
    }

    /**
     * When loaded succesfully
     * the text containing the placeholder letter is hidden
     * finally returns false
     */
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // The letter avatar is hidden so it does not cover the loaded image.
        binding.tvImageLetter.visibility = View.GONE
        // False lets Glide still place the drawable in the target.
        return false
    }

}
