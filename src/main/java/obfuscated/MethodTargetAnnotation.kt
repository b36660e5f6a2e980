/*
 * Declares a marker annotation for functions and annotation classes, kept in class files.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
@MarkerAnnotations.Member
public annotation class MethodTargetAnnotation
