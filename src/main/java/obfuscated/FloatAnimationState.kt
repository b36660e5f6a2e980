/*
 * Tracks an animation's progress, iteration, speed and clip range against a composition, and
 * advances progress one frame at a time. advanceFrame turns the time since the previous frame
 * timestamp into a progress step, scaled by the composition duration and effectiveSpeed. It then
 * either moves inside the clip range, wraps into later iterations or settles on the end bound.
 * setCurrentValue keeps the raw progress for the next step, plus a copy snapped to frame steps
 * that currentValue, getValue and finished read. scrollBy and animateTo hand their work to
 * ScrollBy and AnimateTo inside mutatorMutex.mutate.
 */
package obfuscated

import androidx.compose.runtime.C

@InferredStability
@StabilityMarker
internal class FloatAnimationState:LottieAnimationState {
    val mutatorMutex = MutationQueue()
    val isRunning =
        C.g(false)

    val iteration =
        C.g(1)

    val iterationCount =
        C.g(1)

    val isReversed =
        C.g(false)

    val easing =
        C.g<LottieClipSpec?>(null)

    val speed =
        C.g(1f)


    val snapToSteps = C.g(false)

    /**
     * Negated on even iterations when reversed, so direction flips every other pass: with speed
     * 1.5 and isReversed set, iteration 2 gives -1.5 and iteration 3 gives 1.5.
     */
    val effectiveSpeed = C.d {
        if(isReversed.value && iterationValue() % 2==0) {
            -speedValue()
        }else {
            speedValue()
        }
    }
    val spec = C.g<LottieComposition?>(null)
    val rawValue = C.g(0f)
    val roundedValue = C.g(0f)

    /**
     * Long.MIN_VALUE marks that no frame has been seen yet, so the first advanceFrame call
     * measures zero elapsed time.
     */
    val startTimeNanos = C.g(Long.MIN_VALUE)

    /**
     * The bound playback ends on: the clip's min progress (default 0) when speed is negative, else
     * its max (default 1), and 0 with no composition.
     */
    val offsetDerived = C.d {
        specValue()?.let { composition ->
            if (speedValue() < 0) easingValue()?.minProgress(composition) ?: 0f
            else easingValue()?.maxProgress(composition) ?: 1f
        } ?: 0f
    }

        /**
         * True only once the last iteration is reached and the snapped progress sits exactly on
         * offsetDerived.
         */
        val finished = C.d {

            iterationValue() ==iterationCount.value && currentValue()== offsetDerived.value

        }

    override fun getValue(): Any = currentValue()
    override fun speedValue(): Float = speed.value
    override fun currentValue(): Float = roundedValue.value
    override fun iterationValue(): Int = iteration.value
    override fun specValue(): LottieComposition? = spec.value
    override fun easingValue(): LottieClipSpec? = easing.value
    fun setIteration(newValue: Int) {
    iteration.value = newValue
}
        fun setRunning(newValue: Boolean) {
            isRunning.value = newValue
        }

        fun setCurrentValue(newValue: Float) {
            rawValue.value = newValue
            var rounded = newValue
            // Snap to the composition's frame steps
            if (snapToSteps.value) {
                val composition = specValue()
                if (composition != null) {
                    // Example: at 30 fps the step is about 0.0333, so 0.05 loses its remainder
                    // 0.0167 and roundedValue gets 0.0333, while rawValue keeps 0.05.
                    rounded -= rounded % (1 / composition.frameRate)
                }
            }

            roundedValue.value = rounded
        }

        /**
         * Returns true while playback should go on and false once it settles; with no composition
         * it returns true and changes nothing. iterationsPerFrame is the limit the iteration count
         * is checked against.
         */
        fun advanceFrame(iterationsPerFrame: Int, frameTimeNanos: Long): Boolean {
            val composition = specValue() ?: return true
            val currentFrameTimeNanos = frameTimeNanos

            val elapsedMillis =
                if (startTimeNanos.value == Long.MIN_VALUE) {
                    // This is the first frame
                    0L
                } else {
                    val timeSinceLastFrameNanos = currentFrameTimeNanos - startTimeNanos.value
                    timeSinceLastFrameNanos / 1_000_000
                }
            // Each call records its own timestamp, so the next call measures only the time since
            // this frame.
            startTimeNanos.value = currentFrameTimeNanos

            val rawRangeStartOffset = easingValue()?.minProgress(composition) ?: 0f
            val rawRangeEndOffset = easingValue()?.maxProgress(composition) ?: 1f

            val compositionDurationMillis = composition.duration()
            val progressIncrement = elapsedMillis / compositionDurationMillis
            val effectiveFrameProgressIncrement = progressIncrement * effectiveSpeed.value
            val newOffset = rawValue.value + effectiveFrameProgressIncrement

            // Figure out how much the frame progress exceeds the limit
            val overshootProgress = if (effectiveSpeed.value < 0f) {
                rawRangeStartOffset - newOffset
            } else {
                newOffset - rawRangeEndOffset
            }

            when {
                // An empty range settles on its bound
                rawRangeEndOffset == rawRangeStartOffset -> {
                    setCurrentValue(rawRangeStartOffset)
                    return false
                }
                // rawValue is clamped into the range before the step is added, so a range that
                // changed since the last frame first pulls progress inside it.
                overshootProgress < 0f -> {
                    // Single iteration, not there yet
                    setCurrentValue(rawValue.value.coerceIn(rawRangeStartOffset, rawRangeEndOffset) + effectiveFrameProgressIncrement)
                    return true
                }
                else -> {
                    // The empty-range case is handled first, so this division by the range width
                    // never divides by zero.
                    val additionalIterations =
                        (overshootProgress / (rawRangeEndOffset - rawRangeStartOffset)).toInt()

                    // Example: range 0..1, rawValue 0.9, step 0.3 gives overshoot 0.2 and no extra
                    // iterations; at iteration 1 with a limit of 3, 1+0+1 = 2 stays within it, so
                    // iteration becomes 2 and progress 0.2. A step of 2.3 gives two extra
                    // iterations, 1+2+1 = 4 > 3, so progress jumps to offsetDerived.
                    return if (iterationValue() + additionalIterations + 1 > iterationsPerFrame) {
                        // All iterations are done
                        setCurrentValue(offsetDerived.value)
                        setIteration(iterationsPerFrame)
                        false
                    } else {
                        val iterationUsed =
                            additionalIterations + 1
                        setIteration(iterationValue() + iterationUsed)
                        // Overshoot left after whole ranges are removed; it is applied forward
                        // from the start bound, or backward from the end bound when speed is
                        // negative.
                        val remainderProgress =
                            overshootProgress - (rawRangeEndOffset - rawRangeStartOffset) * additionalIterations
                        setCurrentValue(
                            if (effectiveSpeed.value < 0f) rawRangeEndOffset - remainderProgress
                            else rawRangeStartOffset + remainderProgress
                        )
                        true
                    }
                }
            }
        }

        override suspend fun scrollBy(spec: LottieComposition?, iteration: Int, iterations: Int, isReversed: Boolean, speed: Float, range: LottieClipSpec?, progressSpec: Float, cancellationBehavior: ProgressSpec?, forceCompositionChange: Boolean) {
            // Runs ScrollBy with default priority, passing this state and isDynamicProperties as
            // false.
            mutatorMutex.mutate(MutatePriority.Default) {
                ScrollBy(
                    state = this@FloatAnimationState,
                    iteration = iteration,
                    iterations = iterations,
                    isReversed = isReversed,
                    speed = speed,
                    range = range,
                    easing = spec,
                    progress = progressSpec,
                    forceCompositionChange = forceCompositionChange,
                    isDynamicProperties = false,
                    cancellationBehavior = cancellationBehavior,
                )

            }
        }

        /**
         * Runs AnimateTo with speed fixed at 1 and cancellationBehavior passed as
         * forceCompositionChange.
         */
        override suspend fun animateTo(spec: LottieComposition?, progress: Float, cancellationBehavior: Boolean) {

            mutatorMutex.mutate(MutatePriority.Default) {

                AnimateTo(
                    state = this@FloatAnimationState,
                    easing = spec,
                    progress = progress,
                    speed = 1,
                    forceCompositionChange = cancellationBehavior
                )

            }
        }
    }
