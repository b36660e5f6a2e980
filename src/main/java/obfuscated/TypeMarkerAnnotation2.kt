/*
 * Documented class annotation bundling six type markers and RetentionMarker; binary retention
 * keeps it in bytecode only.
 */
package obfuscated

@TypeMarkerA
@RetentionMarker
@TypeMarkerB
@TypeMarkerC
@TypeMarkerD
@TypeMarkerE
@TypeMarkerF
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class TypeMarkerAnnotation2
