package obfuscated

/**
 * An effect that fades its content.
 *
 * @param alpha The amount of alpha the content should have.
 * @param animationSpec Specifies how [alpha] will be animated.
 */
@ImmutableClass
data class FadeEffect(
    val alpha: Float,
    val animationSpec: AnimationSpec<Float>,
) {
    /**
     * Overrides the generated toString so it prints the name Fade instead of the class name.
     */
    override fun toString(): String = "Fade(alpha=$alpha, animationSpec=$animationSpec)"
}
