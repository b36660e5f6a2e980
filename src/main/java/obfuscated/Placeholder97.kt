package obfuscated

/**
 * Declares no members; only its marker annotations are attached to it.
 */
@GeneratedMarker
@AnnotationD
@TypeMarker
class Placeholder97
