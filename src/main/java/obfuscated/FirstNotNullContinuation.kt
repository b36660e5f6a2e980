package obfuscated

// Suspending predicate that accepts any non-null value.
internal val firstNotNullPredicate: suspend (Any?) -> Boolean = { value -> value != null }
