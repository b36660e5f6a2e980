package obfuscated

/**
 * Has no members; only marker annotations are attached.
 * Declares no members, so instances carry no state beyond their type.
 */
@GeneratedMarker
@MarkerAnnotation
class EmptyDelta
