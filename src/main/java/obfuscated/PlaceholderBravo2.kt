/*
 * Empty class with no members or state, marked with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class PlaceholderBravo2
