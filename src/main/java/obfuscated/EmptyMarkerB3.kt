/*
 * Declares an empty class, marked with GeneratedMarker, holding no state.
 */
package obfuscated

@GeneratedMarker
class EmptyMarkerB3
