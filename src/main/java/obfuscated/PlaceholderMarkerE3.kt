/*
 * Holds no data and no behaviour, only the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class PlaceholderMarkerE3
