/*
 * Declares an empty, annotated class: ClassMarker is its only content.
 */
package obfuscated

@ClassMarker
class EmptyMarkerSeven16
