package obfuscated

/**
 * A Map subtype that declares no members of its own.
 */
interface FrozenMap<K, V> : Map<K, V>
