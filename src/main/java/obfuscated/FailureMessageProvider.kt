/*
 * Supplies the fixed text "Failed to prepare message" as a zero-argument function, through one
 * shared companion instance.
 */
package obfuscated

import kotlin.jvm.functions.Function0

/** Provides the failure message text. */
internal class FailureMessageProvider : LambdaBase<String>(0), Function0<String> {
    override fun invoke(): String = "Failed to prepare message"
    companion object {
        internal val instance: FailureMessageProvider = FailureMessageProvider()
    }
}
