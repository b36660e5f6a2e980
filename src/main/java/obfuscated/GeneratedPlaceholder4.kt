/*
 * Declares an empty class that has no members, state or behavior.
 */
package obfuscated

class GeneratedPlaceholder4
