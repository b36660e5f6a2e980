/*
 * Declares an empty class that carries only the AnnotationD annotation.
 */
package obfuscated

@AnnotationD
class ReservedMarkerE8
