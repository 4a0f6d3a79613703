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
 * Class that handles the listener to the profile image of the person creating a group order
 * see [CheckoutFragment]
 * @param binding variable that allows access into initialized UI variables
 * @param fragment access to the necessary context for further functionality by the listener
 */
class CreatingGroupImageListener(
    private val binding: FragmentCheckoutBinding,
    private val fragment: CheckoutFragment
) : RequestListener<Drawable> {

    /**
     * On failure, sets the circle background on the image, shows the fallback text
     * with the first letter of the user name in upper case.
     * Always returns false
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Shows a letter avatar in place of the image. myUserName must be non-empty here, since
        // index 0 is read directly.
        binding.ivGroupCreator.background = fragment.requireContext().getDrawable(R.drawable.circle_name)
        binding.tvImageLetter.visibility = View.VISIBLE
        // Locale.ROOT keeps the upper-casing independent of the device language.
        binding.tvImageLetter.text = (fragment.myUserName[0].toString().toUpperCase(Locale.ROOT))
        // False lets Glide still apply its own error handling to the target after this runs.
        return false
    }

    /**
     * On success, hides the fallback text and returns false
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any?,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The letter avatar is hidden so it does not sit over the loaded image.
        binding.tvImageLetter.visibility = View.GONE
        // False lets Glide still set the drawable on the target.
        return false
    }

}
