/*
 * Declares an empty class, marked with AnnotationD, that has no members or behaviour.
 */
package obfuscated

@AnnotationD
class PlaceholderMarker10 {
}
