/*
 * Declares an empty class with no members that carries only the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class AnnotatedEmpty
