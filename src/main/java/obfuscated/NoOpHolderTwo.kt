/*
 * Declares an empty internal class with no members, state or behavior.
 */
package obfuscated

internal class NoOpHolderTwo
