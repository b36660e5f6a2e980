/*
 * Declares an empty class, with no members, annotated only with WR7.
 */
package obfuscated

@WR7
class EmptyPlaceholderB2
