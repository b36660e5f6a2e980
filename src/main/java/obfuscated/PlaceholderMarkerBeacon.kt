/*
 * Empty class carrying GeneratedMarker; it has no members or behavior.
 */
package obfuscated

@GeneratedMarker
class PlaceholderMarkerBeacon
