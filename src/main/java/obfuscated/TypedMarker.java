package obfuscated;

/**
 * Adds no members to MarkerBase; it only narrows the type.
 * Generic marker interface with no members.
 */
@Deprecated
interface TypedMarker<T> extends MarkerBase {
}
