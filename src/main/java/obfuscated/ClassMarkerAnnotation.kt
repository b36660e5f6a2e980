/*
 * Marks classes only; binary retention keeps it in bytecode but hidden from runtime reflection.
 */
package obfuscated

@TypeMarkerD
@RetentionMarker
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ClassMarkerAnnotation
