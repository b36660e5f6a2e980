/*
 * Calls a on the anchors, then always throws NullPointerException.
 */
package obfuscated

internal suspend fun `AnchoredDraggableSnapToSuspend`(`$this`: yk, anchors: ig2<Any?>, target: Any?) {
   anchors.a()
   throw NullPointerException()
}
