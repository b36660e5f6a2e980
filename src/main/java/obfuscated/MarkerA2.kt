/*
 * Memberless internal class whose only content is its GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
internal class MarkerA2
