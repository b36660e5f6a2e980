/*
 * Declares no members or state, so only its distinct type can be used.
 */
package obfuscated

@GeneratedMarker
class TagHolderB
