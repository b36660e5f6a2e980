package obfuscated

import androidx.compose.foundation.MutatePriority

internal suspend fun AnimatedProgressState.animateIndicatorTo(value: Float) {
    // A new Default-priority call cancels a running one, so the latest target wins.
    animationQueue.mutate(MutatePriority.Default) {
        animateIndicatorBlock(value)
    }
}
