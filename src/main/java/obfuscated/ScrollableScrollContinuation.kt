/*
 * Builds a Scroll2DContinuation from the node and block, then throws NullPointerException on every
 * invocation.
 */
package obfuscated

import kotlin.coroutines.Continuation

private class ScrollableScrollContinuation(
    private val node: DefaultScrollable2DState,
    private val scrollPriority: MutatePriority,
    private val block: Function2<ScrollScope, Continuation<Unit>, Any?>,
) {
    operator fun invoke() {
        Scroll2DContinuation(node = node, block = block)
        throw NullPointerException()
    }
}
