package com.obrarex.shopy.internal.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Process-wide event bus: every subscriber sees every post, filtered by type in subscribe.
 */
class RxBus {

    companion object {

        /**
         * A PublishSubject keeps no history, so events posted before subscribing are never
         * replayed.
         */
        val publisher = PublishSubject.create<Any>()

        // Emits only the posted events that are of type T
        inline fun <reified T> subscribe(): Observable<T> = publisher.filter { it is T }.map { it as T }

        // call this method to push events
        fun post(event: Any) {
            // Delivered synchronously on the posting thread to all current subscribers.
            publisher.onNext(event)
        }
    }
}
