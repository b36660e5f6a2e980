/*
 * Declares an empty ClassMarker-annotated class with no members or state.
 */
package obfuscated

@ClassMarker
class EmptyMarkerB7
