package de.talvovio.meincongstar.core.ui.databinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object DatabindingFlowHelper {

    /**
     * Collects the [flow] in [scope] and calls [observer] for each emitted value.
     */
    fun <T> observeFlow(scope: CoroutineScope, flow: Flow<T>, observer: (T) -> Unit) {
        // Collection lasts until the scope is cancelled; the flow is never stopped otherwise.
        scope.launch {
            flow.collect(ObserverCollector(observer))
        }
    }
}
