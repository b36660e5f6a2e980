/*
 * Empty class carrying only the GeneratedMarker annotation, without members.
 */
package obfuscated

@GeneratedMarker
class PlaceholderMarkerThree4
