/*
 * Unchecked exception that always carries both a message and the throwable that caused it.
 */
package obfuscated

public class AutomationException(message: String, cause: Throwable) : RuntimeException(
	message,
	cause
)
