/*
 * Animation contract with fling, stop, rest and offset calls. isAnimating returns false unless
 * overridden.
 */
package obfuscated

@ExperimentalMarker
@InternalMarker
interface ScrollableAnimator {
    public fun isAnimating(): Boolean = false

    public abstract suspend fun animateToRest()

    public abstract suspend fun fling(downVelocity: Float)

    public abstract fun offset(): Float

    public abstract suspend fun stop()
}
