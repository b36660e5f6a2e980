/*
 * Message supplier that returns the same fixed execution-window failure text on every call.
 */
package obfuscated

internal object ExecutionWindowFailureMessage : () -> String {
override fun invoke(): String {
return "Failed to process execution window"
}
}
