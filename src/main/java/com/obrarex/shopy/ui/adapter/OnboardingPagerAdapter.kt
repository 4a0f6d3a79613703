/*
 * Supplies the onboarding pager with one inflated page per OnboardingPagerItem and fills in its
 * image, title and content. Each page view is also the key object returned to the pager, so
 * isViewFromObject is a plain comparison and destroyItem can remove the key directly.
 */
package com.obrarex.shopy.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.obrarex.shopy.R
import com.obrarex.shopy.internal.extensions.getFromHtml
import com.obrarex.shopy.ui.adapter.model.OnboardingPagerItem

class OnboardingPagerAdapter(
    var data: List<OnboardingPagerItem>,
    val context: Context
) : PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = data.size

    override fun instantiateItem(container: ViewGroup, position: Int): ViewGroup {
        // Inflated without attaching so the page can be added to the container explicitly below;
        // the pager needs the page in the container before instantiateItem returns.
        val layout: ViewGroup = LayoutInflater.from(context)
            .inflate(R.layout.onboarding_page, container, false) as ViewGroup
        val item = data[position]
        layout.findViewById<ImageView>(R.id.iv_image).setImageResource(item.imageResource)
        layout.findViewById<TextView>(R.id.tv_title).text = getFromHtml(item.title)
        layout.findViewById<TextView>(R.id.tv_content).text = getFromHtml(item.content)
        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

}
