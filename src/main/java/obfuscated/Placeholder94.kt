package obfuscated

/**
 * Memberless class whose only content is its marker annotations.
 */
@GeneratedMarker
@AnnotationD
@TypeMarker
class Placeholder94
