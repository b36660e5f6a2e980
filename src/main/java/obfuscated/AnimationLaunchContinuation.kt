/*
 * Sets the animation state's value from the node and spec, then calls animate with two lambdas
 * built from the node, state, spec, job and this receiver.
 */
package obfuscated

internal suspend fun TimeOffsetProvider.animateToOffset(
    animationState: ScrollAnimationState,
    node: ContentInViewNode,
    bringIntoViewSpec: OverscrollEffectSpec,
    animationJob: TaskJob,
) {
    animationState.value = ContentInViewNode.z2(node, bringIntoViewSpec)

    val scrollStep = LambdaDispatcher8(node, animationState, animationJob, this)
    val frameUpdate = ErrorContentLambda(18, node, animationState, bringIntoViewSpec)

    animationState.animate(scrollStep, frameUpdate)
}
