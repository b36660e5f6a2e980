package obfuscated

import androidx.compose.runtime.mutableStateOf

/**
 * Animatable value holder.
 *
 * @param T The type of the value
 * @param V The type of the animation vector, dependent on T
 * @property internalState The complete state of the animation at any given frame
 * @property value The current animating value of this [Animatable2]
 * @property isRunning Whether or not the underlying animation is running
 */
class Animatable2<T, V : AnimationVector>(
    initialValue: T,
    val typeConverter: TwoWayConverter2<T, V>,
    val defaultValue: T? = null, // Visibility threshold of the default spring spec
    label: String = "Animatable"
) {
    /**
     * Holds the value, velocity and last frame time that snapTo, stop and animateTo all write.
     */
    val internalState = AnimationState2<T, V>(typeConverter, initialValue)

    // Latest target value
    val valueState = mutableStateOf(initialValue)

    /**
     * Set and cleared only inside mutatorMutex, in animateTo and reset.
     */
    val runningState = mutableStateOf(false)

    /**
     * The current animating value.
     */
    val value: T
        get() = internalState.value

    /**
     * Whether or not the [Animatable2] is running an animation
     */
    val isRunning: Boolean
        get() = runningState.value

    /**
     * The default spec's visibility threshold is defaultValue, which may be null.
     */
    val defaultSpringSpec = SpringSpec<T>(visibilityThreshold = defaultValue)

    /**
     * Picked by the dimension of the velocity vector; anything that is not 1D, 2D or 3D gets the
     * 4D bound. The unchecked cast holds only if V matches that dimension.
     */
    val defaultLowerBound: V =
        when (internalState.velocityVector) {
            is AnimationVector1D -> AnimationVectors.floatLowerBound
            is AnimationVector2D -> AnimationVectors.twoDLowerBound
            is AnimationVector3D -> AnimationVectors.threeDLowerBound
            else -> AnimationVectors.fourDLowerBound
        } as V
    val defaultUpperBound: V =
        when (internalState.velocityVector) {
            is AnimationVector1D -> AnimationVectors.floatUpperBound
            is AnimationVector2D -> AnimationVectors.twoDUpperBound
            is AnimationVector3D -> AnimationVectors.threeDUpperBound
            else -> AnimationVectors.fourDUpperBound
        } as V


    /**
     * Lower bound of Animatable. If the [typeConverter] converts [T] to multiple dimensional
     * [AnimationVector], only lowerBound on the corresponding dimension is respected.
     */
    var lowerBound: V = defaultLowerBound

    /**
     * Upper bound of Animatable.  If the [typeConverter] converts [T] to multiple dimensional
     * [AnimationVector], only upperBound on the corresponding dimension is respected.
     */
    var upperBound: V = defaultUpperBound


    val mutatorMutex = MutatorMutex()

    /**
     * Sets the value of this [Animatable2] to the target value.
     */
    suspend fun snapTo(targetValue: T) {
        // Value, velocity and frame time change together inside mutatorMutex, as in stop and
        // animateTo.
        this.mutatorMutex.mutate {
            val clampedTargetValue = clampValue(targetValue)
            this.internalState.value = clampedTargetValue
            this.internalState.velocityVector.reset()
            // Long.MIN_VALUE means no frame time is known; animateTo takes this field as its start
            // time.
            this.internalState.lastFrameTimeNanos = Long.MIN_VALUE
            // valueState gets the clamped value, so it matches internalState.
            this.valueState.value = clampedTargetValue
        }
    }


    suspend fun stop() {
        this.mutatorMutex.mutate {
            reset()
        }
    }

    /**
     * Clamp the value into the bound of this Animatable. If the [typeConverter] is
     * converting [T] to an n dimensional [AnimationVector], then only the
     * dimensions that lie outside their lower/upper bound are changed.
     *
     * @param value value that needs to be clamped
     * @return the result clamped value
     */
    fun clampValue(value: T): T {
        // With both bounds at their defaults the value is returned as is, without conversion.
        if (lowerBound != defaultLowerBound || upperBound != defaultUpperBound) {
            val clampedVector = this.typeConverter.convertToVector(value)
            var clamped = false
            // Example: 1D bounds 0..10, value 12 becomes 10; a value of 5 is left alone.
            for (i in 0 until clampedVector.size) {
                if (clampedVector[i] < lowerBound[i] || clampedVector[i] > upperBound[i]) {
                    clampedVector[i] = clampedVector[i].coerceIn(lowerBound[i], upperBound[i])
                    clamped = true
                }
            }
            // Convert back only when at least one dimension was clamped
            if (clamped) {
                // Converted back only if some dimension moved; otherwise the caller's own value is
                // returned.
                return typeConverter.convertFromVector(clampedVector)
            }
        }
        return value
    }

    /**
     * Animates from the current value to [targetValue].
     */
    suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationSpec3<T> = defaultSpringSpec,
        initialVelocity: T = typeConverter.convertFromVector(internalState.velocityVector),
        block: ((Animatable2<T, V>) -> Unit)? = null
    ): Any? {
        // Built before the mutex is taken, from the value at call time.
        val animation =
            TargetBasedAnimation2(
                animationSpec = animationSpec,
                typeConverter = this.typeConverter,
                initialValue = this.value,
                targetValue = targetValue,
                initialVelocity = this.typeConverter.convertToVector(initialVelocity)
            )
        // Read before the mutex; after snapTo or stop this is Long.MIN_VALUE.
        val startTime = internalState.lastFrameTimeNanos
        return mutatorMutex.mutate {
            try {
                runningState.value = true
                internalState.animate(animation, startTime) {
                    block?.invoke(this@Animatable2)
                }
            } finally {
                // In finally, so velocity, frame time and the running flag are cleared on
                // completion, cancellation or exception.
                reset()
            }
        }
    }

    private fun reset() {
        this.internalState.velocityVector.reset()
        this.internalState.lastFrameTimeNanos = Long.MIN_VALUE
        this.runningState.value = false
    }

}
