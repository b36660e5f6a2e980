/*
 * Declares an empty annotated class with no members, constructor arguments or behavior.
 */
package obfuscated

@GeneratedMarker
class PlaceholderMarkerI4
