/*
 * Declares PlaceholderTwo15, an empty class with no members or state.
 */
package obfuscated

class PlaceholderTwo15
