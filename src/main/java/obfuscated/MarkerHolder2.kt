/*
 * Declares an empty class with no members, carrying only the Keep2 annotation.
 */
package obfuscated

@Keep2
class MarkerHolder2
