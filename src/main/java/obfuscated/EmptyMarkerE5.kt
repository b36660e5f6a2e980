/*
 * Declares an empty class, annotated with ClassMarker, holding no state.
 */
package obfuscated

@ClassMarker
class EmptyMarkerE5
