/*
 * Annotated class with no members, state or behavior of its own.
 */
package obfuscated

@GeneratedMarker
class ReservedMarkerFour3
