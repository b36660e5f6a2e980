/*
 * Declares an empty class tagged with GeneratedMarker; it has no members.
 */
package obfuscated

@GeneratedMarker
class MarkerTypeTen
