/*
 * Declares an empty class with only the WR7 annotation and no members.
 */
package obfuscated

@WR7
class PlaceholderE6
