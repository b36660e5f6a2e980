/*
 * Animates from the angle held in previous.element to degrees using animationSpec, and hands each
 * frame to RotationDeltaBlock along with previous and scope.
 */
package obfuscated

internal class AnimateRotateByBlock(
    private val degrees: Float,
    private val animationSpec: AnimationSpec<Float>,
    private val previous: Ref.FloatRef,
) : suspend (TransformScope) -> Unit {
    override suspend fun invoke(scope: TransformScope) {
        val state = AnimationState(previous.element)
        state.animateTo(degrees, animationSpec, false, RotationDeltaBlock(previous, scope, 0))
    }
}
