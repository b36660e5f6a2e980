package obfuscated

import kotlinx.coroutines.CoroutineScope

// Removes the trace id from the stored data layer.
internal fun CoroutineOwner.leaveTraceCoroutine(): suspend CoroutineScope.() -> Unit = {
    services.persistence.dataLayer.remove("cp.trace_id")
}
