/*
 * Annotated class with no members or behavior of its own.
 */
package obfuscated

@GeneratedMarker
class AnnotatedPlaceholder2
