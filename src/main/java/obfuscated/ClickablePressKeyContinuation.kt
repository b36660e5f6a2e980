/*
 * Emits a press interaction to the node's interaction source, if one exists.
 */
package obfuscated

internal suspend fun AbstractClickableNode.ClickablePressKeyContinuation(
    event: PressInteraction.Press
) {
    interactionSource?.emit(event)
}
