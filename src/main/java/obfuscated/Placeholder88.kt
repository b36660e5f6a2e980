package obfuscated

/**
 * No members or state; only marked with its marker annotations.
 */
@GeneratedMarker
@AnnotationD
class Placeholder88
