package obfuscated

/**
 * Marker meta-annotation on annotation classes; it carries no members.
 */
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class QualifierMarker
