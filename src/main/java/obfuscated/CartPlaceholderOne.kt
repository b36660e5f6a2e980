/*
 * Declares CartAction, an empty class with no members or constructor parameters.
 */
package obfuscated

class CartAction
