/*
 * Builds a "not ready" message naming preparedScheduleInfo.a_4. That field must be set before
 * invoke, or the lateinit access throws.
 */
package obfuscated

import kotlin.jvm.functions.Function0

internal class ScheduleNotReadyMessage2 protected constructor() : nd4<String>(0), Function0<String> {
    lateinit var preparedScheduleInfo: Fd6
    override fun invoke(): String {
        return "Schedule " + preparedScheduleInfo.a_4 + " InAppMessageDisplayDelegate not ready"
    }
}
