package com.obrarex.shopy.app;

import androidx.annotation.Nullable;

/**
 * Wraps a LiveData value that must be acted on once, such as a navigation or a message. Written in
 * Java so Kotlin callers can read it both as getContentIfNotHandled() and as contentIfNotHandled.
 */
public class Event<T> {

    /**
     * Read and set by the observer on the main thread in LiveData use, with no locking, so
     * handling relies on that single thread.
     */
    private final T content;

    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time and null on every later call, e.g. after the observer is
     * attached again on a configuration change.
     */
    @Nullable
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        // Set before returning, so even a null content counts as handled and every later call
        // returns null.
        hasBeenHandled = true;
        return content;
    }
}
