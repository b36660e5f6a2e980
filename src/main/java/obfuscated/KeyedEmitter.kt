package obfuscated

// Pairs each emitted item with the value stored for its key before passing it downstream.
@TypeMarker
class KeyedEmitter<T>(
    val downstream: SerializablePair,
    val mappedValue: KeyedValueSource
) : SerializablePair {
    override suspend fun emit(value: Any?) {
        // Throws ClassCastException when value is not a KeyedItems.Item.
        val item = value as KeyedItems.Item
        // An item with no stored value is emitted paired with null.
        val mapped = mappedValue.valuesByKey[item.key]
        downstream.emit(Pair(item, mapped))
    }
}
