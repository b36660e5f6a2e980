/*
 * Drives an animation state from play flags. On a switch from stopped to playing with restart
 * requested, it first snaps progress to the clip start. It then records the playing flag and,
 * while playing, runs the animation from the current iteration and progress.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.animateLottieState(
	isPlaying: Boolean,
	restartOnPlay: Boolean,
	xAnimatable: LottieAnimationState,
	composition: LottieComposition2?,
	iterations: Int,
	reverseOnRepeat: Boolean,
	actualSpeed: Float,
	clipSpec: LottieClipSpec?,
	cancellationBehavior: LottieCancellationBehavior,
	useCompositionFrameRate: Boolean,
	wasPlaying: MutableState<Boolean>
) {
	// Restarts only on the stopped-to-playing transition, so repeated calls while already playing
	// keep the current position.
	if (isPlaying && !wasPlaying.value && restartOnPlay) {
		val prevComposition = xAnimatable.composition
		val clipSpc = xAnimatable.clipSpec
		val speed = xAnimatable.speed
		
		// Start of the clip, or its end when playing backwards.
		val newProgress = if (speed < 0f && prevComposition == null) {
			1f
		} else if (prevComposition == null) {
			0f
		} else if (speed < 0f) {
			clipSpc?.getMaxProgress(prevComposition) ?: 1f
		} else {
			clipSpc?.getMinProgress(prevComposition) ?: 0f
		}
		
		// The third argument is whether the new progress differs from the current one; for
		// example, 0.4 snapping to 0 passes true.
		xAnimatable.snapTo(
			xAnimatable.composition,
			newProgress,
			newProgress != xAnimatable.progress
		)
	}
	
	// This is stored before the early return, so a later call after stopping sees the transition
	// and can restart.
	wasPlaying.value = isPlaying
	
	if (!isPlaying) return
	
	xAnimatable.animate(
		composition,
		xAnimatable.iteration,
		iterations,
		reverseOnRepeat,
		actualSpeed,
		clipSpec,
		xAnimatable.progress,
		cancellationBehavior,
		useCompositionFrameRate
	)
}
