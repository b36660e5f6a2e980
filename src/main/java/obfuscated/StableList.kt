package obfuscated

/** The dashboard's read-only lists that Compose treats as stable. */
typealias StableList<T> = kotlinx.collections.immutable.ImmutableList<T>
