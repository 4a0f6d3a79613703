/*
 * Base fragment that acts as a main-thread coroutine scope backed by a Job. The Job is created in
 * onCreate, replaced on every onStop and cancelled in onDestroy. onCreate also posts an event to
 * hide the nav bar, creates an Authentication and refreshes its token, and hides the keyboard.
 */
package com.obrarex.shopy.ui.view.base

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.obrarex.shopy.internal.Authentication
import com.obrarex.shopy.internal.extensions.hideKeyboard
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxEvent

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class ScopedFragment: Fragment(), CoroutineScope {

    /**
     * Assigned only at the end of onCreate, so reading coroutineContext earlier throws.
     */
    lateinit var job: Job

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    protected lateinit var auth: Authentication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        RxBus.post(RxEvent.ShowNavBar(false))

        auth = Authentication(this)
        auth.updateToken()

        hideKeyboard(this)

        job = Job()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onStop() {
        super.onStop()
        // Cancels everything launched so far and swaps in a fresh Job, so work started before the
        // fragment stopped does not resume when it starts again.
        restartJob()
    }

    protected fun cancelJob() {
        // The isActive check skips cancelling a job that has already completed or been cancelled.
        if (job.isActive)
            job.cancel()
    }

    protected fun restartJob() {
        cancelJob()
        job = Job()
    }

    protected fun setupActionbar(toolbar: Toolbar) {
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

}
