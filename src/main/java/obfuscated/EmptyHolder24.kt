/*
 * Declares EmptyHolder24, an internal class with no members, fields or behavior.
 */
package obfuscated

internal class EmptyHolder24
