/*
 * Debug logging extension: when logging is enabled, it tags messages with the receiver's simple
 * class name, formats the arguments, and swallows any exception.
 */
package obfuscated

import android.util.Log

fun Any.logDebug(message: String, vararg args: Any) {
    if (ConfigurationHolder.loggingConfig.isEnabled()) {
        try {
            val tag = this::class.java.simpleName
            Log.d(tag, message.format(*args))
        } catch (ignored: Exception) {
            // Ignore logging errors
        }
    }
}
