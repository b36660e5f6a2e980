/*
 * Declares an empty class marked only with the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class AlphaMarker
