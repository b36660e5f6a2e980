/*
 * Empty class with no members, carrying only the TypeMarker annotation.
 */
package obfuscated

@TypeMarker
class ReservedMarkerFour6
