/*
 * Annotation with an empty target list, so it applies to no declaration; binary retention hides it
 * from runtime reflection.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target()
@RetentionMarker
@MetaAnnotation
annotation class StubAs6
