/*
 * Declares an internal class with no members, constructor arguments or behavior.
 */
package obfuscated

internal class EmptyHelper2
