/*
 * Empty class with no members, marked only by GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class EmptyAnnotatedHolderC
