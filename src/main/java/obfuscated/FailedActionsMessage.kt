/*
 * Supplies the same fixed failure message string each time it is invoked.
 */
package obfuscated

import kotlin.jvm.functions.Function0

private object FailedActionsMessage : Function0<String> {
    override fun invoke(): String {
        return "Failed to prepare actions"
    }
}
