/*
 * Range model whose origin, position and limit live in mutable float states, so readers observe
 * each change.
 */
package obfuscated

@ClassMarker
@StableMarker
internal class RangeState(origin: Float, position: Float, limit: Float) : RangeModel {
    val originState: MutableFloatValue = MutableFloatStates.create(origin)
    val limitState: MutableFloatValue = MutableFloatStates.create(limit)
    val positionState: MutableFloatValue = MutableFloatStates.create(position)

    override val fraction: Float
        get() =
            if (originState.value == 0f) {
                0f
            } else {
                // Example: origin 200 and position 50 give 0.25. An origin of 0 returns 0 instead
                // of dividing.
                position / originState.value
            }

    override val position: Float
        get() = positionState.value

    override val limit: Float
        get() = limitState.value

    override fun setPosition(position: Float) {
        // The new value goes through coerceIn with origin and 0 as bounds before being stored.
        positionState.value = FloatMath3.coerceIn(position, originState.value, 0f)
    }

    override val origin: Float
        get() = originState.value
}
