/*
 * Declares a ClassMarker-annotated class with no fields or methods.
 */
package obfuscated

@ClassMarker
class EmptyMarkerF5
