package obfuscated

/**
 * Marker class with no members.
 * Carries no members, so only its annotation is of any use.
 */
@AnnotationD
class ReservedMarkerWillow
