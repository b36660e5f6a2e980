/*
 * Memberless class that exists only to carry the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class Marker62 {
}
