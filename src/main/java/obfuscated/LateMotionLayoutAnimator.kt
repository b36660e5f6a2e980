/*
 * Drives a two-ended animation from values arriving on a channel, one at a time, until the channel
 * is closed. Because animateTo suspends, each animation finishes before the next value is handled.
 */
package obfuscated

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel

internal suspend fun Function2KeyFrameCallback(
    channel: Channel<Gi1>,
    direction: mc5,
    start: MutableState<Gi1>,
    end: MutableState<Gi1>,
    compositionSource: YG6<Zc1>,
    progress: Animatable<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    onAnimationFinished: (() -> Unit)?
) {
    for (received in channel) {
        // use the latest pending value instead, if one is already queued
        val current = channel.tryReceive().getOrNull() ?: received
        // When direction.e() is 1 the value is compared with start, otherwise with end. A value
        // equal to it is skipped, with no animation and no callback.
        val startOrEnd = if (direction.e() == 1) start else end
        if (current != startOrEnd.value) {
            if (direction.e() == 1) {
                end.value = current
            } else {
                start.value = current
            }
            compositionSource.a = Zc1.Content
            val newProgress = direction.e().toFloat()
            progress.animateTo(newProgress, animationSpec)
            // Flips the direction: 1 becomes 0 and anything else becomes 1. For example, with e()
            // = 1 a new value is stored in end and progress animates to 1.0. Then e() becomes 0,
            // so the next distinct value goes to start and progress animates back to 0.0.
            direction.m(
                if (direction.e() == 1) 0
                else 1
            )
            // Runs once for each value that was applied, and only after animateTo has returned.
            onAnimationFinished?.invoke()
        }
    }
}
