/*
 * Sealed dispatcher base that passes every invokeOnTimeout call unchanged to the default delay
 * held by DefaultDispatcherHolder.
 */
package obfuscated

import java.lang.Runnable
import kotlin.coroutines.CoroutineContext

sealed class DelayedDispatcher private constructor() : MainDispatcher(), TimeoutScheduler {
    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): TimeoutHandle =
        DefaultDispatcherHolder.defaultDelay.invokeOnTimeout(timeMillis, block, context)
}
