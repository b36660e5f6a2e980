/*
 * Annotation for classes that is retained at runtime, so reflection can read it.
 */
package obfuscated

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
@RetentionMarker
@MetaAnnotation
@PreviewOnly
public annotation class RuntimeTypeMarker
