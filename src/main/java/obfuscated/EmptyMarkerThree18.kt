/*
 * An empty class with no members that carries only the ClassMarker annotation.
 */
package obfuscated

@ClassMarker
class EmptyMarkerThree18
