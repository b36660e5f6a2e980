/*
 * Declares a memberless class whose only feature is the ClassMarker annotation.
 */
package obfuscated

@ClassMarker
class EmptyMarkerD6
