/*
 * Empty class with no members; only an annotation is attached.
 */
package obfuscated

@ClassMarker
class EmptyMarker7
