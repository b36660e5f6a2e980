/*
 * Annotation for functions and for other annotation classes, kept in class files only.
 */
package obfuscated

@Target(
  AnnotationTarget.ANNOTATION_CLASS,
  AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.BINARY)
@RetentionMarker
@MetaMarker
@MarkerScope.Restricted
annotation class RestrictedMarkerAnnotation
