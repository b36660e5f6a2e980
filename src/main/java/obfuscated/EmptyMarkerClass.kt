/*
 * Declares an empty class that carries only the ClassMarker annotation.
 */
package obfuscated

@ClassMarker
class EmptyMarkerClass
