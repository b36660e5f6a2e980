/*
 * Declares an empty class with no members, annotated with AnnotationD.
 */
package obfuscated

@AnnotationD class PlaceholderA13
