/*
 * Runs animations frame by frame on a coroutine. The public entry points build a
 * TargetBasedAnimation or ValueAnimation and pass it to runAnimation. runAnimation waits for
 * frames, turns each frame time into play time using a density scale read from the coroutine
 * context, and calls updateState. updateState writes value, velocity and finish time into an
 * AnimationScope, copies them into the shared AnimationState through syncState, then calls the
 * frame callback. On cancellation, the scope and possibly the state are stopped before the
 * exception is rethrown.
 */
package obfuscated

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * This is the Float form of animateInternal. block receives each frame's value and velocity, and
 * the default velocity of 0 is passed as a real value, not null.
 */
suspend fun animate(
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float = 0f,
    animationSpec: AnimationSpec<Float> = spring(),
    block: (value: Float, velocity: Float) -> Unit
) {
    animateInternal(
        FloatConverter,
        initialValue,
        targetValue,
        initialVelocity,
        animationSpec,
        block
    )
}

/**
 * Drives one animation until its scope stops running. A startTimeNanos of Long.MIN_VALUE means the
 * start time is taken from the first frame. Any other value is used as the start time, and the
 * first update happens right away without waiting for a frame.
 */
internal suspend fun <T, V : AnimationVector> runAnimation(
    animationState: AnimationState<T, V>,
    animation: Animation2<T, V>,
    startTimeNanos: Long,
    onFrame: AnimationScope<T, V>.() -> Unit
) {

    // Sampled at play time zero so the scope starts from the animation's own initial value and
    // velocity.
    val initialValue = animation.getValueAt(0L)
    val initialVelocityVector = animation.getVelocityVector(0L)
    // Created on the first frame, or right away when a start time is given
    var animationScope: AnimationScope<T, V>? = null

    try {
        if (startTimeNanos == Long.MIN_VALUE) {
            val scale = coroutineContext.densityScale()
            val onFirstFrame: (Long) -> Unit = { frameTimeNanos ->
                animationScope = AnimationScope(
                    initialValue,
                    animation.typeConverter,
                    initialVelocityVector,
                    frameTimeNanos,
                    animation.targetValue,
                    frameTimeNanos
                ) {
                    animationState.isRunning = false
                }.also {
                    updateState(it, frameTimeNanos, scale, animation, animationState, onFrame)
                }
            }
            // Infinite animations wait through withInfiniteAnimationFrameNanos and finite ones
            // through the context's monotonic frame clock. The loop below uses the same split for
            // every later frame.
            if (animation.isInfinite) {
                withInfiniteAnimationFrameNanos(onFirstFrame)
            } else {
                coroutineContext.monotonicFrameClock.withFrameNanos { onFirstFrame(it) }
            }
        } else {
            val newScope = AnimationScope(
                initialValue,
                animation.typeConverter,
                initialVelocityVector,
                startTimeNanos,
                animation.targetValue,
                startTimeNanos
            ) {
                animationState.isRunning = false
            }
            updateState(
                newScope,
                startTimeNanos,
                coroutineContext.densityScale(),
                animation,
                animationState,
                onFrame
            )
            animationScope = newScope
        }

        // The non-null assertion depends on the first-frame callback having already assigned the
        // scope. The loop ends once updateState finds the animation finished, or once something
        // else clears the scope's running flag.
        while (animationScope!!.isRunning) {
            val scale = coroutineContext.densityScale()
            val onNextFrame: (Long) -> Unit = { frameTimeNanos ->
                updateState(animationScope!!, frameTimeNanos, scale, animation, animationState, onFrame)
            }
            if (animation.isInfinite) {
                withInfiniteAnimationFrameNanos(onNextFrame)
            } else {
                coroutineContext.monotonicFrameClock.withFrameNanos { onNextFrame(it) }
            }
        }
    } catch (e: CancellationException) {
        animationScope?.isRunning = false
        // The state is marked stopped only if its last frame time still matches this scope's. If
        // the state holds a different frame time, its running flag is left as it is.
        if (animationScope?.lastFrameTimeNanos == animationState.lastFrameTimeNanos) {
            animationState.isRunning = false
        }
        throw e
    }
}

/**
 * The state and the animation start from the same initial value and velocity vector. The frame
 * callback converts the velocity vector back to T for block.
 */
internal suspend fun <T, V : AnimationVector> animateInternal(
    typeConverter: TypeConverter<T, V>,
    initialValue: T,
    targetValue: T,
    initialVelocity: T?,
    animationSpec: AnimationSpec<T>,
    block: (value: T, velocity: T) -> Unit
) {
    // With a null velocity, a new instance of the vector type produced from the initial value
    // becomes the starting velocity.
    val initialVector = initialVelocity?.let { typeConverter.convertToVector(it) }
        ?: typeConverter.convertToVector(initialValue).newInstance()

    val targetBasedAnimation = TargetBasedAnimation(
        animationSpec,
        typeConverter,
        initialValue,
        targetValue,
        initialVector
    )

    runAnimation(
        AnimationState(
            typeConverter, initialValue, initialVector
        ),
        targetBasedAnimation,
        Long.MIN_VALUE
    ) {
        block(value, typeConverter.convertFromVector(velocityVector))
    }
}

suspend fun <T, V : AnimationVector> runSourceAnimation(
    state: AnimationState<T, V>,
    source: SourceProvider2<T>,
    lazyStartTime: Boolean,
    onFrame: AnimationScope<T, V>.() -> Unit
) {

    // With lazyStartTime, the state's last frame time becomes the start time, so the first update
    // happens at once instead of on the next frame.
    runAnimation(
        state,
        ValueAnimation(
            source,
            state.typeConverter,
            state.value,
            state.velocityVector
        ),
        if (lazyStartTime) state.lastFrameTimeNanos else Long.MIN_VALUE,
        onFrame
    )
}

suspend fun <T, V : AnimationVector> runValueAnimation(
    state: AnimationState<T, V>,
    targetValue: T,
    animationSpec: AnimationSpec<T> = spring(),
    lazyStartTime: Boolean = false,
    onFrame: AnimationScope<T, V>.() -> Unit = {}
) {

    // Same start-time rule as runSourceAnimation; the animation runs from the state's current
    // value and velocity toward targetValue.
    runAnimation(
        state,
        TargetBasedAnimation(
            animationSpec,
            state.typeConverter,
            state.value,
            targetValue,
            state.velocityVector
        ),
        if (lazyStartTime) state.lastFrameTimeNanos else Long.MIN_VALUE,
        onFrame
    )
}

private fun <T, V : AnimationVector> updateState(
    animationScope: AnimationScope<T, V>,
    frameTimeNanos: Long,
    scale: Float,
    animation: Animation2<T, V>,
    animationState: AnimationState<T, V>,
    onFrame: AnimationScope<T, V>.() -> Unit
) {

    // A zero scale jumps straight to the end of the animation
    val playtime = if (scale == 0f) {
        animation.durationNanos()
    } else {
        ((frameTimeNanos - animationScope.startTimeNanos) / scale).toLong()
    }

    // Play time is elapsed frame time divided by scale. For a frame at 1_000_000_000 ns with a
    // start of 500_000_000, scale 2 gives 250_000_000 ns and scale 0.5 gives 1_000_000_000 ns.
    animationScope.lastFrameTimeNanos = frameTimeNanos
    animationScope.value = animation.getValueAt(playtime)
    animationScope.velocityVector = animation.getVelocityVector(playtime)

    // The finish time is this frame's time, not the exact end of the duration, and runAnimation's
    // loop stops after this frame.
    if (animation.isFinished(playtime)) {
        animationScope.finishedTimeNanos = animationScope.lastFrameTimeNanos
        animationScope.isRunning = false
    }

    // The state is synced before onFrame runs, so the callback sees the state already holding this
    // frame's values.
    syncState(
        animationScope,
        animationState
    )
    onFrame(animationScope)
}

fun CoroutineContext.densityScale(): Float {

    val scale = this[Scale]?.value ?: 1f
    // Written as a negated comparison so that NaN also reaches failPrecondition, not only negative
    // values.
    if (!(scale >= 0f)) {
        failPrecondition("negative scale factor")
    }

    return scale
}

private fun <T, V : AnimationVector> syncState(
    animationScope: AnimationScope<T, V>,
    animationState: AnimationState<T, V>
) {

    animationState.value = animationScope.value
    val target = animationState.velocityVector
    val source = animationScope.velocityVector
    // Copies element by element into the state's existing vector instead of replacing it; source
    // needs at least target.size elements.
    for (i in 0 until target.size) {
        target[i] = source[i]
    }
    animationState.finishedTimeNanos = animationScope.finishedTimeNanos
    animationState.lastFrameTimeNanos = animationScope.lastFrameTimeNanos
    animationState.isRunning = animationScope.isRunning
}
