/*
 * Declares an empty class carrying only the WR7 annotation, with no members.
 */
package obfuscated

@WR7
class PlaceholderJ4
