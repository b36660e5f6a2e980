/*
 * Declares an empty, private, open class that has only a no-argument constructor.
 */
package obfuscated

private open class PlaceholderHelper()
