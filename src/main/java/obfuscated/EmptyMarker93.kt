/*
 * Empty class with no members; only an annotation is attached.
 */
package obfuscated

@GeneratedMarker
class EmptyMarker93
