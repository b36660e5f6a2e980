/*
 * Hands a pointer-event scope to a gesture helper along with start and move handlers built for the
 * same clock dial node.
 */
package obfuscated

internal class ClockDialPointerContinuation(
    private val node: ClockDialNode,
) {
    suspend operator fun invoke(scope: AwaitPointerEventScope) {
        androidx.compose.foundation.gestures.u.h(scope, ClockDialStartHandler(node), ClockDialMoveHandler(node))
    }
}
