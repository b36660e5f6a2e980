/*
 * Declares an empty class with no members, marked with ClassMarker.
 */
package obfuscated

@ClassMarker
class EmptyMarkerFifth
