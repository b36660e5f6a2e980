/*
 * An empty class with no members, annotated only with ClassMarker.
 */
package obfuscated

@ClassMarker
class ReservedMarkerB
