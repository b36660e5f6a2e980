package obfuscated

/**
 * Has no members; only its type is used.
 * Marker class with no members, carrying only its annotations.
 */
@ClassInfo
@AnnotationD
class ReservedMarkerThree
