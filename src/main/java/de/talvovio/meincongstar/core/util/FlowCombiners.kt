package de.talvovio.meincongstar.core.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged

/**
 * Joins a view's observed streams to its handlers.
 */
object FlowCombiners {
    /**
     * Hands each next action of [actions] to [block] while [owner] is started. An action equal to the
     * last one handed on is skipped, so a handler that resets the action (to NONE) is not called
     * again by its own reset.
     */
    fun <T> observeNextAction(actions: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) {
        actions.distinctUntilChanged().observeWithLifecycle(owner, block)
    }
}
