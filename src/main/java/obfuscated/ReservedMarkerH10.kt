/*
 * Empty class with no members, annotated only with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class ReservedMarkerH10
