/*
 * Declares an empty class with no members, state or behavior.
 */
package obfuscated

@GeneratedMarker
class EmptyHolderEight2
