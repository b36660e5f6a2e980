/*
 * Declares a suspending DragGestureScope extension whose empty body returns immediately.
 */
package obfuscated

internal suspend fun DragGestureScope.surfaceSuspend() {
}
