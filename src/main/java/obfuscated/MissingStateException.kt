/*
 * Defines an IllegalStateException subtype carrying a message, so handlers for
 * IllegalStateException also catch it.
 */
package obfuscated

class MissingStateException(message: String) : IllegalStateException(message)
