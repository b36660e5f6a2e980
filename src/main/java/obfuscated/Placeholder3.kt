package obfuscated

/**
 * Empty class with no members.
 * Open, with no members; only its marker annotations apply.
 * Internal type placeholder.
 */
@AnnotationD
@DataClassAnnotation
@GeneratedMarker
open class Placeholder3
