/*
 * Forwards each bounds value with the owner's current state to applyState.
 */
package obfuscated

internal class ApplyStateLambda(private val owner: StateNode) : (BoundsWithTransform) -> Unit {
    override fun invoke(bounds: BoundsWithTransform) {
        this.owner.applyState(bounds, this.owner.state)
    }
}
