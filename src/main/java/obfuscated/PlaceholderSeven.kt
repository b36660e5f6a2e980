/*
 * Declares an empty class whose only feature is the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class PlaceholderSeven
