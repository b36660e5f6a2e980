/*
 * Predicate on hover icon nodes that returns true for every node passed in.
 */
package obfuscated

internal class HoverIconInvalidator(
    private val hoverIconModifierNode: RefHolder.ModifierNodeHolder<HoverIconModifierNode>
) : (HoverIconModifierNode) -> Boolean {
    override operator fun invoke(modifier: HoverIconModifierNode): Boolean {
        return true
    }
}
