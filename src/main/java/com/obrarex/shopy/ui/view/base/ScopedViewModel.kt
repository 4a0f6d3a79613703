/*
 * ViewModel that is its own main-thread coroutine scope, backed by a Job created with the instance
 * and cancelled when the ViewModel is cleared.
 */
package com.obrarex.shopy.ui.view.base

import androidx.lifecycle.ViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class ScopedViewModel: ViewModel(), CoroutineScope {

    /**
     * Public and mutable, so assigning a new Job changes the scope that later launches use.
     */
    var job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCleared() {
        super.onCleared()
        cancelJob()
    }

    protected fun cancelJob() {
        if (job.isActive)
            job.cancel()
    }
}
