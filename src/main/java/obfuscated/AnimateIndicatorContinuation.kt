package obfuscated

import androidx.compose.foundation.MutatePriority

// Animates the indicator from its current distance to the given offset.
internal suspend fun AnimatedProgressState.animateIndicatorContinuation(offset: Float) {
    // Starts from the current distance, and every animation frame writes back through setDistance.
    SuspendAnimation.animate((distanceState as FloatStateHolder).getFloatValue(), offset) { value, _ ->
        setDistance(value)
    }
}

internal suspend fun AnimatedProgressState.animateIndicatorTo(value: Float) {
    // A new Default-priority call cancels a running one, so the latest target wins.
    animationQueue.mutate(MutatePriority.Default) {
        animateIndicatorBlock(value)
    }
}
