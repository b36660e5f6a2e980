/*
 * Reads the platform tap timeout once, at initialization, in milliseconds, next to zero default
 * flags.
 */
package obfuscated

import android.view.ViewConfiguration

object TapTimeoutConfig {
    val defaultFlags: Int = 0
    val tapTimeout: Long = ViewConfiguration.getTapTimeout().toLong()
}
