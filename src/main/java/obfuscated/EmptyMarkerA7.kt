/*
 * Declares an empty class that carries ClassMarker and has no members.
 */
package obfuscated

@ClassMarker
class EmptyMarkerA7
