/*
 * Declares an empty internal class with no members or behavior.
 */
package obfuscated

internal class NoOpHelper
