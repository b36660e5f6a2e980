/*
 * Delays a wrapped animation by delayNanos. Before the delay ends, it answers with the starting
 * inputs. After that, it forwards each call with the play time reduced by the delay.
 */
package obfuscated

/**
 * Animation that delays a given [animation] by [delayNanos].
 */
@FloatPairAnnotation
internal class DelayedVectorAnimation<V : ScalarSeries>(
    val animation: Interpolator3<V>,
    val delayNanos: Long,
) : Interpolator3<V> {
    override fun isValid(): kotlin.Boolean = animation.isValid()

    override fun getCacheKey(
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): Long = animation.getCacheKey(initialValue, targetValue, initialVelocity) + delayNanos

    override fun buildResult(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V =
        if (playTimeNanos < delayNanos) {
            // During the delay this returns initialVelocity unchanged, e.g. delay 100 and play
            // time 40.
            initialVelocity
        } else {
            // The play time is shifted: with a delay of 100, a play time of 250 reaches the
            // wrapped animation as 150.
            animation.buildResult(playTimeNanos - delayNanos, initialValue, targetValue, initialVelocity)
        }

    /**
     * Equality and hashCode both depend on the wrapped animation and the delay, so they stay
     * consistent.
     */
    override fun equals(other: Any?): kotlin.Boolean = other is DelayedVectorAnimation<*> && other.delayNanos == delayNanos && other.animation == animation

    override fun buildFallback(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V =
        if (playTimeNanos < delayNanos) {
            initialValue
        } else {
            animation.buildFallback(playTimeNanos - delayNanos, initialValue, targetValue, initialVelocity)
        }

    override fun hashCode(): Int = animation.hashCode() * 31 + delayNanos.hashCode()
}
