/*
 * Declares an empty class with no members or state, annotated Retained.
 */
package obfuscated

@Retained
class EmptyHolderB2
