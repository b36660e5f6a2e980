/*
 * Declares an empty class that carries the GeneratedMarker annotation and nothing else.
 */
package obfuscated

@GeneratedMarker
class EmptyMarker43
