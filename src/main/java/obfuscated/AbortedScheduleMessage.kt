package obfuscated

import kotlin.jvm.internal.Lambda

/**
 * Log message factory for aborted schedule processing.
 */
private class AbortedScheduleMessage(
    private val data: AutomationScheduleData
) : Lambda<String>(0), Function0<String> {
    /**
     * The data is rendered into the text only when invoke runs.
     */
    override fun invoke(): String {
        return "Aborting processing schedule $data, no longer active."
    }
}
