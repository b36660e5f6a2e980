/*
 * Memberless class, annotated with GeneratedMarker and holding no state.
 */
package obfuscated

@GeneratedMarker
class PlaceholderMarkerH
