/*
 * Combines per-index scalar animations into vector results: the duration is the longest component
 * duration, while value, velocity and end velocity are filled in component by component. Each of
 * the three result vectors is its own cached object, so a later call to the same method overwrites
 * the vector an earlier call returned.
 */
package obfuscated

/**
 * Animates every component of a vector with the per-index animation from [converters].
 * The returned vectors are created on first use and reused afterwards.
 */
@DataClassAnnotation
class VelocityVectorAnimation<V : MotionVector>(
    private val converters: ItemSourceProvider
) : FiniteValueSource<V> {

    /**
     * Wraps a single converter in FixedSourceProvider and delegates to the primary constructor.
     */
    constructor(converter: ItemSource3) : this(FixedSourceProvider(converter))
    private var valueVector: V? = null
    private var velocityVector: V? = null
    private var endVelocityVector: V? = null

    /**
     * Takes the maximum over the indices starting from 0, so a vector of size 0 gives 0; for
     * example, component durations of 300 and 500 ns give 500.
     */
    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long {
        var result = 0L
        for (index in 0 until initialValue.size) {
            result = maxOf(
                result,
                converters[index].getDurationNanos(
                    initialValue = initialValue.getWeight(index),
                    targetValue = targetValue.getWeight(index),
                    initialVelocity = initialVelocity.getWeight(index)
                )
            )
        }
        return result
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        // The cache is sized from the first initialVelocity it copies, and later calls loop over
        // that cached size, so every later argument vector needs at least that many components.
        velocityVector = velocityVector ?: initialVelocity.copy()
        for (index in 0 until velocityVector!!.size) {
            velocityVector!!.setWeight(
                index,
                converters[index].getVelocityFromNanos(
                    playTimeNanos = playTimeNanos,
                    initialValue = initialValue.getWeight(index),
                    targetValue = targetValue.getWeight(index),
                    initialVelocity = initialVelocity.getWeight(index)
                )
            )
        }
        return velocityVector!!
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        // Seeded from initialValue on the first call only; afterwards its components are
        // overwritten in place, so a caller holding the returned vector sees it change.
        valueVector = valueVector ?: initialValue.copy()
        for (index in 0 until valueVector!!.size) {
            valueVector!!.setWeight(
                index,
                converters[index].getValueFromNanos(
                    playTimeNanos = playTimeNanos,
                    initialValue = initialValue.getWeight(index),
                    targetValue = targetValue.getWeight(index),
                    initialVelocity = initialVelocity.getWeight(index)
                )
            )
        }
        return valueVector!!
    }

    override fun getEndVelocity(initialValue: V, targetValue: V, initialVelocity: V): V {
        // Kept apart from velocityVector so that an end-velocity query does not overwrite a
        // velocity result already returned.
        endVelocityVector = endVelocityVector ?: initialVelocity.copy()
        for (index in 0 until endVelocityVector!!.size) {
            endVelocityVector!!.setWeight(
                index,
                converters[index].getEndVelocity(
                    initialValue = initialValue.getWeight(index),
                    targetValue = targetValue.getWeight(index),
                    initialVelocity = initialVelocity.getWeight(index)
                )
            )
        }
        return endVelocityVector!!
    }
}
