/*
 * Declares an empty class carrying the TypeMarker annotation, nothing else.
 */
package obfuscated

@TypeMarker
class MarkerClassNineteen
