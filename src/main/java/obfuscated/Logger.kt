/*
 * Every call goes straight to the Timber method of the matching level, and Logger keeps no state,
 * so what gets printed depends only on the trees planted in Timber. @JvmStatic lets Java callers
 * call each method as a static on Logger.
 */
package obfuscated

import timber.log.Timber

/**
 * The app's logging facade over Timber. Callers use it under several names for the same levels:
 * debug (d, debug, logDebug, log, logMessage, logEvent), info (i, info, logInfo), warning
 * (w, warn, warning, logWarning) and error (e, error, logError, logException, logFailure).
 * Messages with args are formatted by Timber.
 */
object Logger {
    /**
     * Returns the object itself, so code that asks for an instance gets the same singleton.
     */
    @JvmStatic
    val instance: Logger get() = this
    /**
     * Another handle on the same object; it is not a Timber tree and plants nothing.
     */
    val tree: Logger get() = this

    /**
     * Message-only form; args fill the format placeholders in message.
     */
    @JvmStatic fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)
    /**
     * Throwable-first form; message defaults to null, so d(t) logs the throwable's stack trace
     * alone.
     */
    @JvmStatic fun d(t: Throwable?, message: String? = null, vararg args: Any?) = Timber.d(t, message, *args)
    @JvmStatic fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun debug(t: Throwable?, message: String? = null, vararg args: Any?) = Timber.d(t, message, *args)
    @JvmStatic fun logDebug(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun log(t: Throwable?, message: String? = null, vararg args: Any?) = Timber.d(t, message, *args)
    @JvmStatic fun logMessage(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun logEvent(message: String?, vararg args: Any?) = Timber.d(message, *args)

    /**
     * Info level, with the same message-only and throwable-first forms as debug.
     */
    @JvmStatic fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)
    @JvmStatic fun i(t: Throwable?, message: String? = null, vararg args: Any?) = Timber.i(t, message, *args)
    @JvmStatic fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)
    @JvmStatic fun info(t: Throwable?, message: String? = null, vararg args: Any?) = Timber.i(t, message, *args)
    @JvmStatic fun logInfo(message: String?, vararg args: Any?) = Timber.i(message, *args)

    /**
     * Warning level; logWarning has only the throwable-first form, while w, warn and warning have
     * both forms.
     */
    @JvmStatic fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)
    @JvmStatic fun w(t: Throwable?, message: String? = null, vararg args: Any?) = Timber.w(t, message, *args)
    @JvmStatic fun warn(message: String?, vararg args: Any?) = Timber.w(message, *args)
    @JvmStatic fun warn(t: Throwable?, message: String? = null, vararg args: Any?) = Timber.w(t, message, *args)
    @JvmStatic fun warning(message: String?, vararg args: Any?) = Timber.w(message, *args)
    @JvmStatic fun warning(t: Throwable?, message: String? = null, vararg args: Any?) = Timber.w(t, message, *args)
    @JvmStatic fun logWarning(t: Throwable?, message: String? = null, vararg args: Any?) = Timber.w(t, message, *args)

    /**
     * Error level; logException has only the throwable-first form and logFailure only the
     * message-only form.
     */
    @JvmStatic fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)
    @JvmStatic fun e(t: Throwable?, message: String? = null, vararg args: Any?) = Timber.e(t, message, *args)
    @JvmStatic fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)
    @JvmStatic fun error(t: Throwable?, message: String? = null, vararg args: Any?) = Timber.e(t, message, *args)
    @JvmStatic fun logError(message: String?, vararg args: Any?) = Timber.e(message, *args)
    @JvmStatic fun logError(t: Throwable?, message: String? = null, vararg args: Any?) = Timber.e(t, message, *args)
    @JvmStatic fun logException(t: Throwable?, message: String? = null, vararg args: Any?) = Timber.e(t, message, *args)
    @JvmStatic fun logFailure(message: String?, vararg args: Any?) = Timber.e(message, *args)
}
