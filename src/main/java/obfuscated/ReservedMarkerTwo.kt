package obfuscated

/**
 * Has no members; only its type is used.
 * Empty class with no members; only its annotations are attached here.
 * Marker class with no members, carrying only its annotations.
 */
@ClassInfo
@AnnotationD
class ReservedMarkerTwo
