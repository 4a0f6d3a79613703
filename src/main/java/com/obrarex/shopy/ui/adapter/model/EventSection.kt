/*
 * Home section wrapping a nullable event list, so consumers must handle null apart from empty.
 */
package com.obrarex.shopy.ui.adapter.model

import com.obrarex.shopy.data.network.api.model.response.success.HomeBaseSection
import com.obrarex.shopy.data.network.api.model.response.success.events.Event

class EventSection(
	val events: List<Event>?
): HomeBaseSection
