/*
 * Moves the anchored state to targetValue for each anchor map it receives. It looks up the offset
 * keyed to targetValue, animates the state to that offset, and then snaps the state to the value
 * itself. A target with no anchor in the map throws IllegalArgumentException.
 */
package obfuscated

@GeneratedMarker
internal class AnchorTargetCollector<T>(
    val targetValue: T,
    val state: AnchoredValueState<T>,
) : ValueSink<Map<Float, T>> {
    override suspend fun emit(value: Map<Float, T>) {
        val targetOffset = MapValueLookup.findKeyByValue(targetValue, value)
            ?: throw IllegalArgumentException("The target value must have an associated anchor.")
        state.animateTo(targetOffset)
        state.snapTo(targetValue)
    }
}
