package obfuscated

import kotlinx.coroutines.CoroutineScope

/**
 * The application's coroutine scope under the names its callers use (AppScope itself, scope,
 * applicationScope, instance); all share the job of [ApplicationScope].
 */
object AppScope : CoroutineScope by ApplicationScope {
    @JvmStatic val scope: CoroutineScope get() = ApplicationScope
    @JvmStatic val applicationScope: CoroutineScope get() = ApplicationScope
    @JvmStatic val instance: CoroutineScope get() = ApplicationScope
}
