/*
 * Suspending block that animates the owner's alpha to 1f with a 225 ms linear tween.
 */
package obfuscated

internal class RippleFadeInContinuation(
    private val owner: RippleAnimation
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        owner.alpha.runAnimation(
            targetValue = 1f,
            animationSpec = tween(225, easing = LinearEasing)
        )
    }
}
