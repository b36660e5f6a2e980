package obfuscated

/**
 * Logs an exception with a message.
 */
object ErrorLogger {
    fun e(t: Throwable, message: String) = Logger.error(t, message)
}
