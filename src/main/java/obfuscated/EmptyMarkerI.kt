/*
 * Declares a class with no members that carries one marker annotation.
 */
package obfuscated

@GeneratedMarker
class EmptyMarkerI
