package obfuscated;

/**
 * Marker interface with no members.
 * Carries no members; it exists only to bear its marker annotations.
 */
@Keep2
@TypeMarker
interface AnnotatedMarker {}
