/*
 * Relays nested scroll and fling calls upward. Every dispatch resolves a parent with
 * findNearestAncestor on parentConnection, but only while that connection's n flag is set. Without
 * a parent, scroll dispatches return 0L and flings return ScrollVelocity.Zero, except post-fling,
 * which first tries childConnection. The coroutine scope is read lazily through
 * coroutineScopeProvider.
 */
package obfuscated

import androidx.compose.ui.input.nestedscroll.e

class NestedScrollBridge {
    var parentConnection: e? = null
    var childConnection: e? = null
    var coroutineScope: CoroutineScope? = null
    /**
     * The default provider reads coroutineScope at call time, so assigning the field later still
     * takes effect; requireCoroutineScope throws while it is null.
     */
    var coroutineScopeProvider: () -> CoroutineScope? = { coroutineScope }

    fun dispatchPostScroll(l: Long, l1: Long, i: Int): Long {
        val e2 = parentConnection
        val parent = if (e2 != null && e2.n) findNearestAncestor(e2) as e? else null
        // Zero offset when no attached parent exists
        return if (parent != null) parent.W1(l, l1, i) else 0L
    }

    fun dispatchPreScroll(i: Int, l: Long): Long {
        val e2 = parentConnection
        val parent = if (e2 != null && e2.n) findNearestAncestor(e2) as e? else null
        return if (parent != null) parent.T0(i, l) else 0L
    }

    suspend fun dispatchPostFling(l: Long, l1: Long): ScrollVelocity {
        val e2 = parentConnection
        val parent = if (e2 != null && e2.n) findNearestAncestor(e2) as e? else null
        // With no parent, post-fling goes to childConnection.M0 instead, and returns Zero only if
        // childConnection is also null.
        if (parent == null) {
            val childoff = childConnection
            return if (childoff != null) {
                childoff.M0(l, l1)
            } else {
                ScrollVelocity.Zero
            }
        }
        // Resolves the parent a second time with the same n check before forwarding to M0.
        val node = parentConnection
        val currentParent = if (node != null && node.n) findNearestAncestor(node) as e? else null
        return if (currentParent != null) currentParent.M0(l, l1) else ScrollVelocity.Zero
    }

    suspend fun dispatchPreFling(l: Long): ScrollVelocity {
        val e2 = parentConnection
        val parent = if (e2 != null && e2.n) findNearestAncestor(e2) as e? else null
        return if (parent != null) parent.a0(l) else ScrollVelocity.Zero
    }

    fun requireCoroutineScope(): CoroutineScope {
        return coroutineScopeProvider()
            ?: throw IllegalStateException(
                "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
            )
    }
}
