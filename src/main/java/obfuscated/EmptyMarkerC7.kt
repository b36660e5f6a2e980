/*
 * Declares an empty class marked with ClassMarker and nothing else.
 */
package obfuscated

@ClassMarker
class EmptyMarkerC7
