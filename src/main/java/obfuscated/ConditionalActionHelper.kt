/*
 * Adds a ConditionalActionWrapper around the builder to the ComposeNode only when condition is
 * true, pairing it with a SetStateOnInvoke made from the action and modifierState.
 */
package obfuscated

object ConditionalActionHelper {
    /**
     * Helper to add conditional actions.
     */
    inline fun ComposeNode.addConditionalAction(
        modifierState: ModifierState,
        conditionalBuilder: ConditionalBuilder,
        condition: Boolean,
        crossinline conditionalAction: () -> Unit
    ) {
        // With a false condition nothing is added and the action is never wrapped.
        if (condition) {
            addContent(
                content = ConditionalActionWrapper(conditionalBuilder),
                modifiers = SetStateOnInvoke({ conditionalAction() }, modifierState)
            )
        }
    }
}
