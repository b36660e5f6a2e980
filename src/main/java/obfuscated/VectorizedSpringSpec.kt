/*
 * An animation spec that forwards duration, value, velocity and end-velocity queries to a
 * FloatSpecDelegate. The delegate's source is fixed at construction: SwatchList when a vector is
 * given, and FloatSpringSource built from initialVelocity and value otherwise. isInfinite is
 * always false.
 */
package obfuscated

@SpecMarker
class VectorizedSpringSpec<V : ScalarSeries>(

    initialVelocity: Float,
    value: Float,
    vector: V?,

    ) : VectorizedAnimationSpec<V> {

    @JvmField
    val spec: FloatSpecDelegate<V> = FloatSpecDelegate(
        if (vector != null) {
            SwatchList(
                initialVelocity,
                value,
                vector,
            )
        } else {
            FloatSpringSource(initialVelocity, value)
        }
    )

    override val isInfinite: Boolean
        get() = false

    override fun getDurationNanos(
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ) = spec.getDurationNanos(initialValue, targetValue, initialVelocity)

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V = spec.getValueFromNanos(
        playTimeNanos,
        initialValue,
        targetValue,
        initialVelocity,
    )

    override fun getVelocityFromNanos(
        playTimeNanos: Long, initialValue: V,
        targetValue: V, initialVelocity: V,
    ): V = spec.getVelocityFromNanos(
        playTimeNanos, initialValue,
        targetValue, initialVelocity,
    )

    override fun getEndVelocity(initialValue: V, targetValue: V, initialVelocity: V) =
        spec.getEndVelocity(initialValue, targetValue, initialVelocity)

}
