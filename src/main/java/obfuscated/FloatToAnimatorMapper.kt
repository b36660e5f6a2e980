/*
 * Restores a FloatAnimator whose animatable starts at the saved float value.
 */
package obfuscated

internal object FloatToAnimatorMapper : (Float) -> FloatAnimator {
    override fun invoke(value: Float) = FloatAnimator(
        animatable = Animatable2(
            initialValue = value,
            typeConverter = Float.Companion.DefaultConverter,
        ),
    )
}
