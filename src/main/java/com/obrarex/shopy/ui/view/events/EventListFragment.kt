/*
 * Shows a searchable list of events with a horizontal category strip and a switch between a list
 * and a two-column grid. onViewCreated sets up both recycler views, the toolbar and the listeners,
 * and then loads the first page of events. Search edits and category taps update searchQuery or
 * taxonId and call getEvents, which builds a query from that state, fetches through the view model
 * and refills the categories and events on success. Both event adapters always get the same data,
 * so switching layout needs no reload. Tapping an event opens the formal or the informal detail
 * screen.
 */
package com.obrarex.shopy.ui.view.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.body.SearchEventQuery
import com.obrarex.shopy.data.network.api.model.response.success.events.Event
import com.obrarex.shopy.data.network.api.model.response.success.events.EventsResponsePaginated
import com.obrarex.shopy.data.network.api.model.response.success.events.Taxonomy
import com.obrarex.shopy.internal.extensions.afterTextChanged
import com.obrarex.shopy.internal.extensions.dp
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.extensions.setHorizontalOverscrollMode
import com.obrarex.shopy.ui.adapter.EventCategoriesAdapter
import com.obrarex.shopy.ui.adapter.EventGridAdapter
import com.obrarex.shopy.ui.adapter.EventListAdapter
import com.obrarex.shopy.ui.decorator.GridItemSpaceDecorator
import com.obrarex.shopy.ui.view.base.ScopedFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventListFragment : ScopedFragment() {
    /**
     * Lazy, so findNavController runs on first use, after the fragment is attached.
     */
    private val navController: NavController by lazy {
        findNavController()
    }

    private var isList = true
    private val eventViewModel: EventViewModel by viewModel()

    // query params
    private var searchQuery = ""
    /**
     * Empty means no category filter; tapping the category with id -1 sets it back to empty.
     */
    private var taxonId = ""

    /**
     * Holds the last loaded events, so adapters recreated on a layout switch start with the
     * current data.
     */
    private var events: List<Event> = listOf()

    // id of the most recently started events request
    private var eventsRequestId = 0

    private lateinit var eventCategoriesAdapter: EventCategoriesAdapter
    private lateinit var eventGridAdapter: EventGridAdapter
    private lateinit var eventListAdapter: EventListAdapter


    /**
     * Each call builds fresh grid and list adapters filled from events, then picks one adapter and
     * a layout manager by isList. Existing decorations are removed before the grid spacing is
     * added, so toggling back and forth never stacks spacing.
     */
    private fun initRecyclerViewEvents() {
        view?.findViewById<RecyclerView>(R.id.rv_events)?.apply {

            eventGridAdapter = EventGridAdapter(this@EventListFragment::onEventClicked).apply {
                updateData(events)
            }
            eventListAdapter = EventListAdapter(this@EventListFragment::onEventClicked).apply {
                updateData(events)
            }
            adapter = if (isList) eventListAdapter else {
                eventGridAdapter
            }
            layoutManager = if (isList) {
                LinearLayoutManager(
                    context
                )
            } else {
                GridLayoutManager(context, 2)
            }
            // remove any previous decoration
            while (itemDecorationCount > 0) removeItemDecorationAt(0)
            // add a new one if needed
            if (!isList) addItemDecoration(GridItemSpaceDecorator(8.dp()))
        }
    }

    /**
     * The numeric id is sent as a string, and the informal flag decides which detail screen opens.
     */
    private fun onEventClicked(event: Event) {
        navigateToEventDetail(event.id.toString(), event.informal)
    }

    private fun initRecyclerViewCategories() {
        view?.findViewById<RecyclerView>(R.id.rv_categories)?.apply {
            // Tapping a category reloads the events using the current search text together with
            // the new filter.
            eventCategoriesAdapter = EventCategoriesAdapter {
                taxonId = if (it.id == -1) "" else it.id.toString()
                getEvents()
            }
            adapter = eventCategoriesAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            setHorizontalOverscrollMode()
        }
    }

    /**
     * Every call launches a new coroutine and nothing cancels the previous one, so fast typing can
     * start several requests; only the most recently started one updates the screen.
     */
    private fun getEvents() = launch {
        // The counter is incremented before it is captured, so each request gets a new, larger
        // number. For example, typing "a" and then "ab" starts requests 1 and 2. If request 1
        // finishes after request 2 has started, 1 != 2 and its result is dropped.
        val requestId = ++eventsRequestId
        // create query based on state
        val query = SearchEventQuery(q = SearchEventQuery.Q(searchQuery, taxonId))
        val response = eventViewModel.getEvents(query)
        // The staleness check runs before any UI update, so an older request cannot overwrite
        // newer results or show a stale error.
        if (requestId != eventsRequestId) return@launch
        // On failure a toast appears only when there is a message, and the events already shown
        // stay on screen.
        if (!response.isSuccessful) {
            response.error?.message?.let {
                Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
            }
            return@launch
        }

        // Response data of any other type is ignored without an update.
        val body = response.data as? EventsResponsePaginated ?: return@launch
        // The category strip is rebuilt on every successful response, so it shows the taxonomies
        // of the latest result.
        fillCategories(body.taxonomies)
        fillEvents(body.events)
    }

    private fun fillEvents(events: List<Event>) {
        // The field is set first, so a later layout switch rebuilds its adapters from this list.
        this.events = events
        eventGridAdapter.updateData(events)
        eventListAdapter.updateData(events)
    }

    /**
     * Puts a synthetic "Todas" entry with id -1 in front of the real taxonomies; the category tap
     * handler turns that id back into no filter.
     */
    private fun fillCategories(taxonomies: List<Taxonomy>) {
        // add 'all events' as well
        eventCategoriesAdapter.updateData(
            listOf(
                Taxonomy(
                    -1,
                    "Todas"
                )
            ) + taxonomies
        )
    }

    private fun setListeners() {
        view?.findViewById<ImageView>(R.id.iv_select_list)?.setOnClickListener {
            selectList()
        }
        view?.findViewById<ImageView>(R.id.iv_select_grid)?.setOnClickListener {
            selectGrid()
        }
        // Every text change starts a request; the newest one wins through eventsRequestId.
        view?.findViewById<EditText>(R.id.et_search)?.afterTextChanged {
            searchQuery = view?.findViewById<EditText>(R.id.et_search)?.text.toString()
            getEvents()
        }
    }

    /**
     * Updates both toggle icons, then rebuilds the events view in grid mode.
     */
    private fun selectGrid() {
        isList = false
        view?.findViewById<ImageView>(R.id.iv_select_list)
            ?.setImageResource(R.drawable.ic_select_list_unselected)
        view?.findViewById<ImageView>(R.id.iv_select_grid)?.setImageResource(R.drawable.ic_select_grid)
        initRecyclerViewEvents()
    }

    /**
     * Updates both toggle icons, then rebuilds the events view in list mode.
     */
    private fun selectList() {
        isList = true
        view?.findViewById<ImageView>(R.id.iv_select_list)
            ?.setImageResource(R.drawable.ic_select_list)
        view?.findViewById<ImageView>(R.id.iv_select_grid)
            ?.setImageResource(R.drawable.ic_select_grid_unselected)
        initRecyclerViewEvents()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_event_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters must be created before getEvents, because fillCategories and fillEvents use
        // the lateinit adapters.
        initRecyclerViewCategories()
        initRecyclerViewEvents()
        setupActionbar(view.findViewById(R.id.toolbar))
        setListeners()
        getEvents()
    }

    /**
     * Sends this screen's destination id to navigateSafe along with the chosen direction.
     */
    private fun navigateToEventDetail(eventId: String, informal: Boolean) {
        navController.navigateSafe(
            if (!informal) EventListFragmentDirections.actionEventListFragmentToEventDetailFragment(
                eventId
            )
            else
                EventListFragmentDirections.actionEventListFragmentToInformalEventDetailFragment(
                    eventId
                ), R.id.eventListFragment
        )
    }
}
