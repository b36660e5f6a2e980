/*
 * When invoked, sets the owner's selection state to focused.
 */
package obfuscated

private class TextFieldFocusInvoker(
    private val owner: PointerGestureController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.selectionState.updateFocus(isFieldFocused = true)
    }
}
