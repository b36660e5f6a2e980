/*
 * emit casts each value to a Float-keyed map and hands it to awaitAnchor, which never returns
 * normally, so every emit ends in an exception.
 */
package obfuscated

@GeneratedMarker
internal class BalanceFlowCollector<T> : ValueSink {

    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        awaitAnchor(value as Map<Float, T>)
    }

    suspend fun awaitAnchor(map: Map<Float, T>): Nothing {
        // This is the key of the first null-valued entry; an empty map or one with no null value
        // throws IllegalArgumentException.
        val target = map.entries.firstOrNull { (key, value) -> value == null }?.key

        target ?: throw IllegalArgumentException("The target value must have an associated anchor.")

        // Always fails once an anchor has been found.
        throw NullPointerException()
    }
}
