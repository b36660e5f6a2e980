package obfuscated

import kotlinx.coroutines.CoroutineScope

/**
 * Animates the scale to full size when visible and to 0.8 otherwise.
 */
internal class AnimatedScaleEffect(
    private val scale: AnimatedValue<Float, Vector1D>,
    private val visible: Boolean,
    private val animation: AnimSpec<Float>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until runAnimation returns. The visible flag is fixed at construction, so each
     * target needs a new instance.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scale.runAnimation(
            if (visible) 1f else 0.8f,
            animation,
        )
    }
}
