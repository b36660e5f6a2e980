/*
 * Declares an empty class with no members, marked with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class ESimRequestHolder
