/*
 * Two-argument callback that reads the budget's value and launches ScrollStartBlock with it in the
 * owner's coroutine scope.
 */
package obfuscated

internal class ScrollStartLambda(private val owner: GestureOwner) :
    LambdaBase<Unit>(2),
    (PointerEventHit, NoopBudget) -> Unit {

    override operator fun invoke(hit: PointerEventHit, budget: NoopBudget)
    {
        val offset = budget.value
        val scope = owner.coroutineScope()

        CoroutineLauncher.launch(
            context = scope,
            block = ScrollStartBlock(owner, offset, null)
        )

        // The update gets the owner's focus state, layout node, measure policy and modifier, plus
        // GestureSupport.threshold converted to pixels with the layout node's density.
        GestureSupport.update(
            owner.focusState,
            owner.layoutNode,
            owner.measurePolicy,
            NodeLookup.requireLayoutNode(owner).density.toPixels(GestureSupport.threshold),
            owner.modifier
        )
    }
}
