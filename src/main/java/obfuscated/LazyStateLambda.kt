/*
 * A one-argument function that ignores its transition item and returns the owner's activeJob as
 * the animation spec, read on each call.
 */
package obfuscated

internal class LazyStateLambda(owner: AnimatedPanelState) : LambdaBase<FiniteSpec<AnimatedValue>>(1),
    Function1<PanelTransition.SubcomposeScopeItem<Boolean>, FiniteSpec<AnimatedValue>> {
    private val owner: AnimatedPanelState

    init {
        this.owner = owner
    }

    override fun invoke(item: PanelTransition.SubcomposeScopeItem<Boolean>): FiniteSpec<AnimatedValue> {
        return owner.activeJob
    }
}
