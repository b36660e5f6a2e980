package obfuscated

/** The dashboard's read-only maps that Compose treats as stable. */
typealias StableMap<K, V> = kotlinx.collections.immutable.ImmutableMap<K, V>
