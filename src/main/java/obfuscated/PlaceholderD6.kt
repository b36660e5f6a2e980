/*
 * Declares an empty class annotated with WR7; it defines no members.
 */
package obfuscated

@WR7
class PlaceholderD6
