/*
 * Declares an annotated class with no members or behavior of its own.
 */
package obfuscated

@GeneratedMarker
class PlaceholderE3
