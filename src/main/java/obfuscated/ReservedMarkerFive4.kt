/*
 * Declares an annotated class with no members or behavior.
 */
package obfuscated

@GeneratedMarker
class ReservedMarkerFive4 {
}
