/*
 * Declares an empty internal class with no members or behavior of its own.
 */
package obfuscated

internal class Placeholder33
