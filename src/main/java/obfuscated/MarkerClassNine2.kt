/*
 * Declares an empty class carrying the ApiMarker annotation, nothing else.
 */
package obfuscated

@ApiMarker
class MarkerClassNine2
