/*
 * Wraps one Long in a field exposed directly to Java callers.
 */
package obfuscated

internal class LongValueHolder(@JvmField val value: Long)
