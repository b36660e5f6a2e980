/*
 * Empty class carrying GeneratedMarker, with no members or behavior of its own.
 */
package obfuscated

@GeneratedMarker
class ReservedMarkerFive12
