package obfuscated

/**
 * Single shared instance with no message.
 */
object SharedException : Exception()
