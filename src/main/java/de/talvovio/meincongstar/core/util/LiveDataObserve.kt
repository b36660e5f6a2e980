package de.talvovio.meincongstar.core.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes this LiveData while [owner]'s lifecycle is at least started; the observer goes with the
 * owner.
 */
fun <T> LiveData<T>.observeWithLifecycle(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { observer(it) }
}
