/*
 * Empty class carrying only the GeneratedMarker annotation, with no members.
 */
package obfuscated

@GeneratedMarker
class PlaceholderMarkerFive2
