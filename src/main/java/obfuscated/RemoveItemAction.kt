/*
 * Disposal handle that, on dispose(), removes target from targets and then passes the same target
 * to scope.d.k.
 */
package obfuscated

import androidx.compose.animation.AnimatedContentTransitionScopeImpl

@StableMarker
class RemoveItemAction(
    val targets: MutableTargetList,
    val target: Any?,
    val scope: AnimatedContentTransitionScopeImpl<*>,
) : DisposeHandle {
    override fun dispose() {
        targets.remove(target)
        scope.d.k(target)
    }
}
