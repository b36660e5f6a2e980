/*
 * Builds, only when invoked, the failure text naming the prepared schedule's ID, so the string is
 * formed only if a caller asks for it.
 */
package obfuscated

import kotlin.jvm.functions.Function0

internal class AutomationFailureMessage(@JvmField internal val preparedSchedule: PreparedSchedule) : nd4<String>(0), Function0<String> {
    override fun invoke(): String {
        return "Failed to execute automation: ${preparedSchedule.info.scheduleId}"
    }
}
