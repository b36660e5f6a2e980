/*
 * Empty class marked with GeneratedMarker, with no members or behavior.
 */
package obfuscated

@GeneratedMarker
class PlaceholderMu
