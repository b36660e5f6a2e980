package obfuscated;

/**
 * Unchecked, so callers need not declare or catch it.
 */
public final class ProcessException extends RuntimeException {

    /**
     * Constructs an instance with the given message.
     *
     * @param message the exception's message
     */
    public ProcessException(String message) {
        super(message);
    }

    /**
     * Constructs an instance with the given message and cause Throwable.
     *
     * @param message the exception's message
     * @param cause   the exception's cause
     */
    public ProcessException(String message, Throwable cause) {
        // Keeps the cause so its stack trace is reported with this one.
        super(message, cause);
    }
}
