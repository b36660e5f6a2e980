/*
 * Declares an empty class with no members or behavior.
 */
package obfuscated

class PlaceholderHolderBeta
