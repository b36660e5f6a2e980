/*
 * Names the coroutine debug system properties and checks the debug property once, when the object
 * is first initialized. A missing value, "auto" or "off" leaves things as they are. Any value
 * outside the recognized ones makes initialization fail with an IllegalStateException.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicLong

object CoroutineDebugConfig {
    val DEBUG_PROPERTY_NAME: String = "kotlinx.coroutines.debug"

    val DEBUG_PROPERTY_VALUE_ON: String = "on"

    val DEBUG_PROPERTY_VALUE_AUTO: String = "auto"

    val DEBUG_PROPERTY_VALUE_OFF: String = "off"

    val STACKTRACE_RECOVERY_PROPERTY_NAME: String =
        "kotlinx.coroutines.stacktrace.recovery"

    /**
     * Shared counter that starts at zero; AtomicLong keeps increments consistent across threads.
     */
    val sequenceNumber: AtomicLong = AtomicLong(0L)

    init {
        val value = SystemPropertyReader.read(DEBUG_PROPERTY_NAME)
        when (value) {
            null -> Unit
            DEBUG_PROPERTY_VALUE_AUTO -> Unit
            // An empty value counts the same as "on", and only in this branch is the stack trace
            // recovery property read.
            DEBUG_PROPERTY_VALUE_ON, "" -> {
                val stackRecovery =
                    SystemPropertyReader.read(STACKTRACE_RECOVERY_PROPERTY_NAME)
                stackRecovery?.toBoolean()
            }
            DEBUG_PROPERTY_VALUE_OFF -> Unit
            else -> error("System property '$DEBUG_PROPERTY_NAME' has unrecognized value '$value'")
        }
    }
}
