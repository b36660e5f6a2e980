/*
 * Interface adding two suspending calls to AnimationProgressState. scrollBy takes a composition,
 * start and end ints, a reverse flag, a speed and further settings. animateTo takes a composition,
 * a speed and a flag.
 */
package obfuscated

@StabilityHint
interface LayoutAnimationSource : AnimationProgressState {
    suspend fun scrollBy(
        composition: AnimationComposition,
        start: Int,
        end: Int,
        reverse: Boolean,
        speed: Float,
        iterations: AnimationProgress,
        useNativeTranslation: Float,
        listener: AnimationBehavior,
        downscaleDuration: Boolean
    )

    suspend fun animateTo(composition: AnimationComposition, speed: Float, down: Boolean)
}
