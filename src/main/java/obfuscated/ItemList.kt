package obfuscated

/** The stable (immutable) item list the cards take, so Compose can skip unchanged cards. */
typealias ItemList<T> = kotlinx.collections.immutable.ImmutableList<T>
