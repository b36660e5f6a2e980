/*
 * Emits an Unfocus interaction for the given Focus into the clickable node's interaction source,
 * and does nothing when the node has no source.
 */
package obfuscated

class ClickableFocusEmitter(
    private val node: AbstractClickableNode,
    private val focus: FocusInteraction.Focus,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val interactionSource: MutableInteractionSource? = this.node.interactionSource
        if (interactionSource != null) {
            interactionSource.emit(FocusInteraction.Unfocus(this.focus))
        }
    }
}
