/*
 * Declares an empty marker class with no members or behavior.
 */
package obfuscated

@GeneratedMarker
class PlaceholderSix10
