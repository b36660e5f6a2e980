/*
 * An empty class whose only content is the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class MarkerFoxtrot
