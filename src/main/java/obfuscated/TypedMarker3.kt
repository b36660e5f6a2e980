package obfuscated

/**
 * Declares no members; T only tags the implementing type.
 */
interface TypedMarker3<T>
