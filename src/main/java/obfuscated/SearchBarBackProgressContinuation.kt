/*
 * Drives the search bar's predictive-back animation from a flow of back events, keeping the first
 * and the latest event in shared state. When the flow completes, the final progress is stored and
 * the bar collapses. On cancellation the animation returns to 1 and all back state is cleared.
 */
package obfuscated

import java.util.concurrent.CancellationException

import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

internal suspend fun searchBarBackProgressContinuation(
    finalBackProgress: MutableFloatState,
    progress: Flow<BackEventCompat>,
    animationProgress: Animatable<Float, AnimationVector1D>,
    onExpandedChange: (Boolean) -> Unit,
    firstBackEvent: MutableState<BackEventCompat?>,
    currentBackEvent: MutableState<BackEventCompat?>,
) {
    try {
        // NaN means no final progress yet; the cancel path restores it.
        finalBackProgress.floatValue = Float.NaN

        progress.collect { backEvent ->
            if (firstBackEvent.value == null) {
                firstBackEvent.value = backEvent
            }
            currentBackEvent.value = backEvent
            // Progress is inverted, so progress 0.25 snaps the animation to 0.75.
            animationProgress.snapTo(targetValue = 1F - backEvent.progress)
        }

        finalBackProgress.floatValue = animationProgress.value
        onExpandedChange(false)
    } catch (e: CancellationException) {
        animationProgress.animateTo(1F, backProgressResetSpec)

        finalBackProgress.floatValue = Float.NaN
        firstBackEvent.value = null
        currentBackEvent.value = null
    }
}
