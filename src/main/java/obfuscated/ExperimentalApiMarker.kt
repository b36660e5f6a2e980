/*
 * Annotation that applies only to classes and is kept in source only.
 */
package obfuscated

@Retention(AnnotationRetention.SOURCE)
@Target(allowedTargets = arrayOf(AnnotationTarget.CLASS))
@RetentionMarker
@MetaAnnotation
@MarkerD
public annotation class ExperimentalApiMarker
