/*
 * Declares an empty singleton object, marked with GeneratedMarker, with no members.
 */
package obfuscated

@GeneratedMarker
object NonInstantiable9
