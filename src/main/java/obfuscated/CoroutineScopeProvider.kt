/*
 * Exposes a single read-only coroutineContext. FlowCollectorSetter derives a job from it.
 */
package obfuscated

import kotlin.coroutines.CoroutineContext

interface CoroutineScopeProvider {
    val coroutineContext: CoroutineContext
}
