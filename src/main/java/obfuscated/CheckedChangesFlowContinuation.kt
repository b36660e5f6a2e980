package obfuscated

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Returns a flow of the checked state changes of this view.
 */
internal val StyleableView<*>.checkedChanges: Flow<Boolean>
    get() = callbackFlow {
        // Collection has to start on the main thread.
        ViewChecks.checkMainThread()
        // trySend never blocks the view callback; a value is dropped if the buffer is full.
        val listener = Consumer { value: Boolean -> trySend(value) }
        setCheckedChangeListener(listener)
        // Clears the listener when collection stops.
        awaitClose { setCheckedChangeListener(null) }
    }
