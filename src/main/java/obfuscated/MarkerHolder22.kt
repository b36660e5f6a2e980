/*
 * Declares an empty class marked with GeneratedMarker, with no members.
 */
package obfuscated

@GeneratedMarker
class MarkerHolder22
