/*
 * An empty class declaration holding no fields, methods or behavior.
 */
package obfuscated

class UnusedPlaceholderSix
