/*
 * Declares an empty class, annotated GeneratedMarker, with no body.
 */
package obfuscated

@GeneratedMarker
class MarkerZero
