/*
 * Empty class whose only content is its GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class PlaceholderMarkerG
