/*
 * Zero-argument function object that always returns a fixed failure message.
 */
package obfuscated

internal object FailedDisplayMessage : Function0<String> {
    override fun invoke(): String = "Failed to display message"
}
