/*
 * Declares an empty class holding no members, fields or logic.
 */
package obfuscated

class PlaceholderH0
