package obfuscated

/**
 * Declares no members; only its marker annotations are attached to it.
 */
@GeneratedMarker
@AnnotationD
class Placeholder84
