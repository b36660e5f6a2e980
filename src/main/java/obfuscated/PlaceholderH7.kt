/*
 * Declares an empty class with the WR7 annotation and no body.
 */
package obfuscated

@WR7
class PlaceholderH7
