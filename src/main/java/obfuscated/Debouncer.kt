package obfuscated

import android.os.SystemClock

/**
 * Drops clicks that come within [intervalMillis] of the last one it let through, so a double tap
 * runs an action once. One debouncer is shared by a themed tree.
 */
class Debouncer(private val intervalMillis: Long = 500L) {
    private var lastClick = 0L

    fun debounce(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= intervalMillis) {
            lastClick = now
            action()
        }
    }
}
