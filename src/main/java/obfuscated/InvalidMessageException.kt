/*
 * Internal IllegalArgumentException subtype that carries only the given message.
 */
package obfuscated

internal class InvalidMessageException(msg: String) : IllegalArgumentException(msg)
