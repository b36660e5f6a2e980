/*
 * Exposes a Float state as a function returning its current value.
 */
package obfuscated

internal class AnimationProgressReader(
    private val animationProgress: ComposeState<Float>
    ) : () -> Float {


    override operator fun invoke() = animationProgress.value

}
