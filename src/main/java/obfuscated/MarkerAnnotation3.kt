/*
 * Annotation retained in binaries but not at runtime, declaring an empty target list.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target()
@RetentionMarker
@MetaMarker
public annotation class MarkerAnnotation3
