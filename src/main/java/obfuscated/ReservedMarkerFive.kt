package obfuscated

/**
 * Empty class with no members or behaviour.
 * Marker class with no members, carrying only its annotations.
 */
@ClassInfo
@AnnotationD
class ReservedMarkerFive
