/*
 * Saves a FloatAnimator as its current float, ignoring the scope.
 */
package obfuscated

internal object FloatVectorConverter : (SaveScope, FloatAnimator) -> Float {
    override fun invoke(
        scope: SaveScope,
        animator: FloatAnimator,
    ): Float = animator.animatable.value
}
