/*
 * Declares the empty class EmptyMarker59, annotated with GeneratedMarker, with no members.
 */
package obfuscated

@GeneratedMarker
class EmptyMarker59
