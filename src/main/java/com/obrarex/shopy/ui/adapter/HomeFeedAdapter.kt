/*
 * Renders the home feed as a vertical list in which each HomeBaseSection becomes one of four row
 * kinds: footer, events, balance or a generic section row. getItemViewType maps the section's
 * runtime class to an int code, onCreateViewHolder inflates the layout and holder for that code,
 * and onBindViewHolder picks the bind method from the holder's class and casts the section back.
 * Holders fill nested lists with their own adapters and layout managers. Clicks from rows and
 * nested lists all go to the single onItemClick callback as a type string plus a payload.
 * updateData replaces the whole list and redraws every row.
 */
package com.obrarex.shopy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.HomeSectionType
import com.obrarex.shopy.data.SessionProvider
import com.obrarex.shopy.data.network.api.model.response.success.BannerSection
import com.obrarex.shopy.data.network.api.model.response.success.HomeBaseSection
import com.obrarex.shopy.data.network.api.model.response.success.HomeSection
import com.obrarex.shopy.data.network.api.model.response.success.PromotionSection
import com.obrarex.shopy.internal.extensions.makeHidden
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.internal.extensions.share
import com.obrarex.shopy.ui.adapter.model.BalanceSection
import com.obrarex.shopy.ui.adapter.model.BenefitsSection
import com.obrarex.shopy.ui.adapter.model.EventSection
import com.obrarex.shopy.ui.adapter.model.FooterSection
import com.google.android.material.button.MaterialButton

/**
 * Adapter for the home feed sections
 */
class HomeFeedAdapter(
    private val onItemClick: (String?, Any) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Section list
     */
    private var list: MutableList<HomeBaseSection> = mutableListOf()
    /**
     * These codes must stay distinct and agree between getItemViewType and onCreateViewHolder,
     * because the code returned for a position picks the layout inflated for it.
     */
    private val SECTION_BALANCE = 4
    private val SECTION_EVENTS = 3
    private val SECTION_FOOTER = 2
    private val SECTION_BODY = 1

    /**
     * Creates the view holder for the view type
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any code other than footer, events or balance, including SECTION_BODY, falls through to
        // the generic section layout and HomeFeedViewHolder.
        val adapter: RecyclerView.ViewHolder = when (viewType) {

            SECTION_FOOTER -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.footer_home, parent, false)
                FooterViewHolder(view)

            }
            SECTION_EVENTS -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.events_home, parent, false)
                EventSectionHolder(view)

            }

            SECTION_BALANCE -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_home_balance, parent, false)
                BalanceHolder(view)

            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_home_section, parent, false)
                HomeFeedViewHolder(view)
            }

        }

        return adapter
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a FooterSection gives 2, so footer_home is inflated and onBindViewHolder
        // gets a FooterViewHolder. HomeSection, PromotionSection, BannerSection and
        // BenefitsSection all give SECTION_BODY and share one holder type, so a holder last bound
        // to a banner can be reused for a promotion.
        return when (list[position]) {
            is FooterSection -> {
                SECTION_FOOTER
            }
            is EventSection -> {
                SECTION_EVENTS
            }

            is BalanceSection -> {
                SECTION_BALANCE
            }
            else -> {
                SECTION_BODY
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType having chosen this holder from the class of the
        // section at the same position. If the two methods disagree, the cast throws
        // ClassCastException.
        when (holder) {
            is FooterViewHolder -> {
                holder.setup(list[position] as FooterSection)
            }
            is HomeFeedViewHolder -> {
                when (list[position]) {
                    is HomeSection -> {
                        holder.setUpHomeSection(list[position] as HomeSection)
                    }
                    is PromotionSection -> {
                        holder.setUpPromotion(list[position] as PromotionSection)
                    }
                    is BannerSection -> {
                        holder.setUpBanner(list[position] as BannerSection)
                    }
                    is BenefitsSection -> {
                        holder.setUpBenefit(list[position] as BenefitsSection)
                    }

                }
            }
            is EventSectionHolder -> {
                holder.init(list[position] as EventSection, position)
            }

            is BalanceHolder -> {
                holder.init(list[position] as BalanceSection)
            }
        }
    }

    /**
     * The given sections are copied into the adapter's own list. notifyDataSetChanged rebinds
     * every row, with no per-item diffing.
     */
    fun updateData(listSection: MutableList<HomeBaseSection>) {
        list.clear()
        list.addAll(listSection)
        notifyDataSetChanged()
    }

    /**
     * Shows the balance text and makes the whole row clickable. A click passes the ITEM_BALANCE
     * type string and the clicked view.
     */
    inner class BalanceHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun init(balanceSection: BalanceSection) {
            view.findViewById<TextView>(R.id.txt_balance)?.text = balanceSection.balance

            view.setOnClickListener {
                onItemClick(HomeSectionType.ITEM_BALANCE.type, it)
            }
        }

    }

    /**
     * View holder implementation class
     */
    inner class HomeFeedViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Looked up once when the holder is created and kept across binds; the other views are
         * looked up again on every bind.
         */
        private val title: TextView = view.findViewById(R.id.tv_title)

        /**
         * Sets up a home section with its "see all" link
         */
        fun setUpHomeSection(item: HomeSection) {
            title.text = item.name
            // Only the layout manager is set here; the nested list's adapter is dropped, so a
            // recycled holder does not keep a previous section's items.
            view.findViewById<RecyclerView>(R.id.rv_section)?.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            view.findViewById<RecyclerView>(R.id.rv_section)?.adapter = null

            view.findViewById<TextView>(R.id.tvVerTodas_home)?.apply {
                // The link is made visible again here because the promotion, banner and benefit
                // binds hide it on this same holder type.
                makeVisible(this)
            }

            view.findViewById<TextView>(R.id.tvVerTodas_home)?.apply {
                this.text = context.getString(R.string.ver_todas_text)
                this.setOnClickListener {
                    // Unlike the other rows, the click carries the section's own itemType and the
                    // section object instead of a fixed HomeSectionType string.
                    onItemClick(item.itemType, item)
                }
            }
        }

        fun setUpPromotion(item: PromotionSection) {
            // The see-all link is hidden, and a new PromotionSectionAdapter is installed on every
            // bind, so the nested items always come from this section. Nested clicks are tagged
            // ITEM_PROMOTION.
            title.text = item.title

            view.findViewById<TextView>(R.id.tvVerTodas_home)?.apply {
                makeHidden(this)
            }

            view.findViewById<RecyclerView>(R.id.rv_section)?.adapter =
                PromotionSectionAdapter(
                    onItemClick = {
                        onItemClick(HomeSectionType.ITEM_PROMOTION.type, it)
                    },
                    promotions = item.items
                )

            view.findViewById<RecyclerView>(R.id.rv_section)
                ?.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        }

        fun setUpBanner(item: BannerSection) {
            // Works the same way as the promotion bind, but uses BannerSectionAdapter and tags
            // nested clicks ITEM_BANNER.
            title.text = item.title

            view.findViewById<TextView>(R.id.tvVerTodas_home)?.apply {
                makeHidden(this)
            }

            view.findViewById<RecyclerView>(R.id.rv_section)?.adapter =
                    BannerSectionAdapter(
                        onItemClick = {
                            onItemClick(HomeSectionType.ITEM_BANNER.type, it)
                        },
                        banners = item.items
                    )
            view.findViewById<RecyclerView>(R.id.rv_section)
                ?.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        }

        fun setUpBenefit(item: BenefitsSection) {
            // Benefits are the only body section laid out vertically. The layout manager is
            // replaced on each bind because a reused holder may still carry a horizontal one from
            // another section type. No click callback is passed to BenefitsSectionAdapter.
            title.text = item.title

            view.findViewById<TextView>(R.id.tvVerTodas_home)?.apply {
                makeHidden(this)
            }

            view.findViewById<RecyclerView>(R.id.rv_section)?.adapter =
                BenefitsSectionAdapter(item.benefits)
            view.findViewById<RecyclerView>(R.id.rv_section)
                ?.layoutManager = LinearLayoutManager(view.context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
        }
    }

    inner class FooterViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun setup(footerSection: FooterSection) {

            view.findViewById<MaterialButton>(R.id.bt_share)?.setOnClickListener {
                // When a user ID exists, the share text is the share URL string with the ID
                // appended; for example, an ID of 42 makes the text the URL followed by 42. A
                // non-null share result ends the click. If there is no user, or share returns
                // null, the click falls through to onItemClick with ITEM_FOOTER and the button.
                SessionProvider().user?.userID?.apply {
                    val title = view.context.getString(R.string.share_and_win_title)
                    val url = view.context.getString(R.string.share_and_win_url)

                    val res = view.context.share(
                        title = title,
                        text = "$url${this}"
                    )

                    if (res != null) return@setOnClickListener
                }

                onItemClick(HomeSectionType.ITEM_FOOTER.type, it)
            }

            // This lookup has no safe call, unlike the others, so footer_home must contain
            // rv_categories. The categories show in a two-column grid, and the outer callback is
            // passed through unchanged, so category clicks reach onItemClick with whatever
            // arguments CategoriesGridAdapter supplies.
            view.findViewById<RecyclerView>(R.id.rv_categories).apply {

                adapter = CategoriesGridAdapter(footerSection.categories, onItemClick)
                layoutManager = GridLayoutManager(view.context, 2)

            }
        }
    }

    inner class EventSectionHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun init(event: EventSection, position: Int) {

            val rv = view.findViewById<RecyclerView>(R.id.rv_events)
            view.findViewById<TextView>(R.id.tv_ver_todas)?.apply {
                makeVisible(this)
            }

            // The visibility and text are set again on each bind, so a reused holder always shows
            // the see-all link. Its click sends SECTION_EVENT with the clicked view.
            view.findViewById<TextView>(R.id.tv_ver_todas)?.apply {
                this.text = context.getString(R.string.ver_todas_text)
                this.setOnClickListener {
                    onItemClick(HomeSectionType.SECTION_EVENT.type, it)
                }
            }

            // A fresh adapter is built on every bind. Clicks on single events are tagged
            // ITEM_EVENT, which is separate from the SECTION_EVENT tag of the see-all link.
            val adapter = HomeEventAdapter { onItemClick(HomeSectionType.ITEM_EVENT.type, it) }

            // When events is null, updateData is skipped, and the row gets a new adapter that
            // holds no data from this section.
            event.events?.let {
                adapter.updateData(it)
            }

            rv.adapter = adapter

            // The events scroll horizontally. The layout manager is replaced on each bind, just
            // like the adapter.
            rv.layoutManager = LinearLayoutManager(rv.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

    }
}
