/*
 * Empty class with no members, carrying only the ReservedMarker annotation.
 */
package obfuscated

@ReservedMarker
class ReservedMarkerB8
