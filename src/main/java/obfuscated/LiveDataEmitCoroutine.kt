/*
 * Suspend callable that captures a LiveDataScopeImpl and a value.
 */
package obfuscated

internal class LiveDataEmitContinuation(
    private val `this$0`: LiveDataScopeImpl<Any?>,
    private val `$value`: Any?
) {
    suspend operator fun invoke(): Any? {
        `this$0`::class
        throw NullPointerException()
    }
}
