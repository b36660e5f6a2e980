/*
 * Animates the swipe state's horizontal offset back to zero over 150 ms with the fadeOut easing
 * curve. run suspends while animateTo runs.
 */
package obfuscated

internal class FadeOutAnimationJob(
    val swipeState: SwipeAnchorState
) {

    suspend fun run() {
        swipeState.offsetX.animateTo(
            targetValue = 0f, animationSpec = AnimationSpecs.tween(
                durationMillis = 150,
                easing = EasingCurves.fadeOut
            )
        )
    }
}
