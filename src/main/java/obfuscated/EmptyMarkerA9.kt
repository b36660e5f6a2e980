/*
 * Declares an empty class annotated with AnnotationD; it has no members or behavior.
 */
package obfuscated

@AnnotationD
class EmptyMarkerA9 {
}
