/*
 * Adapts a float Animatable2 to ScrollableAnimator, with 0 as the start and 1 as the end, and
 * passes through its value and running flag. The companion's saver stores only the current float
 * and rebuilds a fresh animator from it.
 */
package obfuscated

@ExperimentalMarker3
@StableMarker
class FloatAnimator(
    val animatable: Animatable2<Float, AnimationVector1D>,
) : ScrollableAnimator {

    /**
     * A new animator sits at the start position, 0.
     */
    constructor() : this(
        Animatable2(
            initialValue = 0f,
            typeConverter = Float.Companion.DefaultConverter,
        ),
    )

    companion object {
        val saver = StateSaver(FloatToAnimatorMapper, FloatVectorConverter)
    }

    override val value: Float
        get() = animatable.value

    override val isRunning: Boolean
        get() = animatable.isRunning

    override suspend fun animateToEnd() {
        this.animatable.animateTo(1f)
    }

    override suspend fun animateToStart() {
        this.animatable.animateTo(0f)
    }

    override suspend fun snapTo(
        value: Float,
    ) = animatable.snapTo(value)
}
