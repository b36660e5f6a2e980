package obfuscated

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine scope that also exposes the lifecycle it is tied to.
 */
abstract class ViewModelScopeProvider : CoroutineScope {
    /**
     * The lifecycle this scope is bound to.
     */
    abstract val lifecycle: Lifecycle
}
