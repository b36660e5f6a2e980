package obfuscated

/**
 * Type-only contract with no members; it only ties an input type to an output type.
 */
interface Transform<T, R>
