package obfuscated

/**
 * Marker meta-annotation on annotation classes (ClassMarkerAnnotation); it carries no members.
 */
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class TypeMarkerD
