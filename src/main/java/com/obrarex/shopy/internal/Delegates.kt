/*
 * Wraps a coroutine in lazy: first access creates a GlobalScope Deferred, which runs only once it
 * is started or awaited.
 */
package com.obrarex.shopy.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

fun <T> lazyDeferred(block: suspend CoroutineScope.() -> T) = lazy {
    GlobalScope.async(start = CoroutineStart.LAZY) {
        block.invoke(this)
    }

}
