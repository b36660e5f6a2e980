package obfuscated

/**
 * Both constructors pass only the message to Exception, so no cause is ever set.
 */
class ValidationException : Exception {
    /**
     * Constructs an instance with the specified [message].
     * @param message 相关描述
     */
    constructor(message: String) : super(message)

    /**
     * Constructs an instance with the message [s]; [int] is not used.
     */
    constructor(s: String?, int: Int) : super(s)
}
