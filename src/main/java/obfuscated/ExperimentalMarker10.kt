/*
 * Documented annotation, kept in binary form, applicable only to annotation classes.
 */
package obfuscated

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@MarkerA
@MarkerB
@MarkerD
@MetaAnnotation
annotation class ExperimentalMarker10
