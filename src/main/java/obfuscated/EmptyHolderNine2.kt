/*
 * Declares an empty class with no members, state or declared supertypes.
 */
package obfuscated

class `EmptyHolderNine2`
