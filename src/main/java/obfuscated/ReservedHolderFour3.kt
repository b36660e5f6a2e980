/*
 * Declares an empty class with no members beyond its ClassMarker annotation.
 */
package obfuscated

@ClassMarker
class ReservedHolderFour3
