/*
 * Collects the search bar's predictive back progress flow inside mutatorMutex, so this collection
 * never runs at the same time as another mutation on that mutex.
 */
package obfuscated

/**
 * Handles the predictive back progress of the search bar while holding [mutatorMutex].
 */
internal class SearchBarBackProgressCollector(
    val mutatorMutex: MutatorMutex,
    val finalBackProgress: MutableFloatState,
    val animationProgress: Animatable<Float, AnimationVector1D>,
    val onExpandedChange: (Boolean) -> Unit,
    val firstBackEvent: MutableState<BackEventCompat?>,
    val currentBackEvent: MutableState<BackEventCompat?>,
) {
    /**
     * Suspends until the continuation block finishes or is cancelled.
     */
    suspend operator fun invoke(progress: Flow<BackEventCompat>) {
        // At Default priority, a later mutate call on the same mutex with equal or higher priority
        // cancels this collection. The block receives the flow and every state it updates: both
        // back events, final progress, the animation and the expanded callback.
        mutatorMutex.mutate(
            priority = MutatePriority.Default,
            block = SearchBarBackProgressCollectorContinuation(
                /* finalBackProgress = */ finalBackProgress,
                /* progress = */ progress,
                /* animationProgress = */ animationProgress,
                /* onExpandedChange = */ onExpandedChange,
                /* firstBackEvent = */ firstBackEvent,
                /* currentBackEvent = */ currentBackEvent,
            ),
        )
    }

}
