/*
 * Suspends the caller and runs block through whenStateAtLeast, with CREATED as the required
 * lifecycle state.
 */
package obfuscated

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope

internal suspend fun ViewModelScopeProvider.launchWhenCreated(block: suspend CoroutineScope.() -> Unit) {
    lifecycle.whenStateAtLeast(Lifecycle.State.CREATED, block)
}
