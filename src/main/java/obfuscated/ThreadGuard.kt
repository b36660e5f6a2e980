package obfuscated

import android.os.Looper

/**
 * Guards code that may only run on the main thread.
 */
object ThreadGuard {
    /**
     * Throws IllegalStateException unless called on the main thread.
     */
    fun check() {
        kotlin.check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
    }

    fun verify() = check()
}
