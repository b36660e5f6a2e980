/*
 * Declares an empty class annotated with GeneratedMarker that has no members.
 */
package obfuscated

@GeneratedMarker
class PlaceholderTypeH3
