package obfuscated;

/**
 * Adds no members to MarkerBase; it only narrows the type.
 */
interface TypedMarker extends MarkerBase {
}
