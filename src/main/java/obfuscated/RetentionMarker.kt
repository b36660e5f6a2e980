package obfuscated

/**
 * Marker meta-annotation on annotation classes (TypeMarker); it carries no members.
 */
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class RetentionMarker
