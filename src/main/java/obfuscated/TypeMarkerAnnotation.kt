/*
 * Declares a marker annotation, kept at runtime, that may be placed only on class declarations.
 */
package obfuscated

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
@AnnotationMarker
annotation class TypeMarkerAnnotation
