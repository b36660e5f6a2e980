package obfuscated;

/**
 * Marker interface with no members.
 */
@Keep2
interface AnnotatedMarker {}
