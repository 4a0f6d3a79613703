package com.obrarex.shopy.ui.adapter

import com.obrarex.shopy.data.network.api.model.response.success.events.Taxonomy

/**
 * Horizontal chips of event categories; the tapped one is shown selected and reported to
 * onItemClick.
 */
class EventCategoriesAdapter(onItemClick: (Taxonomy) -> Unit) :
    CategoryTabsAdapter<Taxonomy>({ it.id }, { it.name }, onItemClick)
