/*
 * Passes the draggable state and suspend block to Ek.a, wrapped as SL4 and Tk.
 */
package obfuscated

private suspend fun AnchoredDragContinuation(
    block: suspend (yk, ig2<Any?>) -> Unit,
    state: AnchoredDraggableState<Any?>
) {
    Ek.a(SL4(7, state), Tk(block, state, null))
    throw NullPointerException()
}
