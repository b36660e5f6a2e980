/*
 * Forwards a pair downstream only when its two parts differ after toInt.
 */
package obfuscated

@GeneratedMarker
public class RangeChangeFilter<T>(private final val downstream: ValueSink<T>) : ValueSink<T> {
    public override suspend fun a(value: T) {
        val k = (value as SerializablePair)
        // For example, (3, 3.7) truncates to 3 and 3, so it is dropped, while (3, 4) passes.
        if ((k.a() as Number).toInt() != (k.b() as Number).toInt()) {
            return downstream.a(value)
        }
    }
}
