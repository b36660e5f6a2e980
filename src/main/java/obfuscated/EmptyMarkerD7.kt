/*
 * Declares an empty class annotated with AnnotationD, holding no state or methods.
 */
package obfuscated

@AnnotationD
class EmptyMarkerD7 {
}
