/*
 * Declares an empty class with no members, annotations or supertype.
 */
package obfuscated

class PlaceholderA
