/*
 * Declares an empty, member-free class marked with the WR7 annotation.
 */
package obfuscated

@WR7
class PlaceholderF11
