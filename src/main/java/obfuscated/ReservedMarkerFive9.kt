/*
 * Empty class carrying only the GeneratedMarker annotation and no members.
 */
package obfuscated

@GeneratedMarker
class ReservedMarkerFive9
