/*
 * Builds, on each call to invoke, a message that reports the finished attempt's id and the success
 * flag given at construction.
 */
package obfuscated

internal class ExecutionFinishedMessage(
    private val next: ActionSink.Attempt,
    private val handled: Boolean,
) : Lambda<String>(arity = 0), Function0<String> {

    override fun invoke(): String =
        "Execution attempt finished " + next.id + ", success: " + handled
}
