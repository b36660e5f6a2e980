/*
 * Declares an empty class, annotated with GeneratedMarker, with no members.
 */
package obfuscated

@GeneratedMarker
class EmptyMarkerCTwo
