/*
 * Declares an empty class with no members, annotated with TypeMarker and AnnotationD.
 */
package obfuscated

@TypeMarker
@AnnotationD class PlaceholderB0
