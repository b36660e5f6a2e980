/*
 * Declares CartPlaceholderEight, an empty class with no members or parameters.
 */
package obfuscated

class CartPlaceholderEight
