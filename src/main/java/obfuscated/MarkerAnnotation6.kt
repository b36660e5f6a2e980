/*
 * Class-level annotation, kept in class files but not visible to reflection.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@MetaMarker
@TypeLevelMarker
annotation class MarkerAnnotation6
