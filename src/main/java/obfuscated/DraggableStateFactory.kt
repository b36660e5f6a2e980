/*
 * Builds a DraggableState from four lateinit properties. All four must be set before invoke,
 * because reading an unset one throws.
 */
package obfuscated

internal class DraggableStateFactory : () -> DraggableState {
    lateinit var initialValue: SwipeDismissValue
    lateinit var density: Context2
    lateinit var confirmValueChange: (SwipeDismissValue) -> Boolean
    lateinit var positionalThreshold: (Float) -> Float
    override fun invoke() = DraggableState(initialValue, density, confirmValueChange, positionalThreshold)
}
