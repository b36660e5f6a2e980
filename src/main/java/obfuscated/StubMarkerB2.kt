/*
 * Declares an empty ClassMarker-annotated class with no members or behavior.
 */
package obfuscated

@ClassMarker
class StubMarkerB2 {
}
