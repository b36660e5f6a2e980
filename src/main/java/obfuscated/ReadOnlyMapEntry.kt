package obfuscated

/**
 * A read-only key/value pair.
 *
 * @property key the key.
 * @property value the value.
 */
private class ReadOnlyMapEntry<K, V>(override val key: K, override val value: V) : Map.Entry<K, V>
