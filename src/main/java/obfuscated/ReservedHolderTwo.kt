/*
 * Declares an empty class carrying the WR7 annotation and no members.
 */
package obfuscated

@WR7
class ReservedHolderTwo
