/*
 * Declares an empty class with no members, constructor arguments or annotations.
 */
package obfuscated

class PlaceholderB52
