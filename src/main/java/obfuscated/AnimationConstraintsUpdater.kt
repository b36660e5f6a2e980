/*
 * Measures the owner node's lookahead delegate with the stored constraints when invoked; throws if
 * that delegate is null.
 */
package obfuscated

private class AnimationConstraintsUpdater(
    private val owner: LayoutNodeDelegate,
    private val constraints: Long
) : () -> Unit {
    override fun invoke() {
        owner.node.outerCoordinator().lookaheadDelegate()!!.measure(constraints)
    }
}
