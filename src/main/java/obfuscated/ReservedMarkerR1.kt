/*
 * Declares an empty class annotated with GeneratedMarker; it has no members.
 */
package obfuscated

@GeneratedMarker
class ReservedMarkerR1
