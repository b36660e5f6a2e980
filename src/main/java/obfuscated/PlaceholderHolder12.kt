/*
 * Declares an empty, annotated class with no members at all.
 */
package obfuscated

@AnnotationD
class PlaceholderHolder12
