/*
 * Declares an annotated class that has no members or behavior.
 */
package obfuscated

@GeneratedMarker
class ReservedMarkerOne4 {
}
