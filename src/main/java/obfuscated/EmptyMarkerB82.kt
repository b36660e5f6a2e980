/*
 * Declares an empty interface marked with ApiMarker; it has no members to implement.
 */
package obfuscated

@ApiMarker
interface EmptyMarkerB82
