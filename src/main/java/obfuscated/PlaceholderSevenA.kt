/*
 * Empty class with no members, marked only with WR7.
 */
package obfuscated

@WR7
class PlaceholderSevenA
