/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package obfuscated

@GeneratedMarker
class ReservedHolderEightB
