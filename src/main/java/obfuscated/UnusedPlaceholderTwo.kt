/*
 * Declares an empty class that carries no members, state or behavior.
 */
package obfuscated

class UnusedPlaceholderTwo
