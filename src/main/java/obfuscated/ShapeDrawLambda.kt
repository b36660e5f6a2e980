/*
 * Turns a shape definition into a draw callback. It builds a ShapeOutline from the scope
 * provider's size and layout direction, with the scope passed as the density source. It then
 * registers a DrawCallback holding that outline and color through addCallback. The returned node
 * is also stored as the scope's pendingNode, replacing any earlier one.
 */
package obfuscated

internal class ShapeDrawLambda(
    internal val shape: ShapeDefinition,
    internal val color: ShapeColor,
) : Function1<LayoutDensityScope, PendingNode> {

    override fun invoke(layoutDensityScope: LayoutDensityScope): PendingNode {
        val size = layoutDensityScope.densityProvider.size
        val resolved = layoutDensityScope.densityProvider.layoutDirection
        val scope: LayoutDensityScope = layoutDensityScope

        val builtShape: ShapeOutline = shape.create(size, resolved, scope)

        val result: PendingNode = layoutDensityScope.addCallback(
            DrawCallback(builtShape, color)
        )

        return result
    }
}
