/*
 * Forwards a log call to Api29Impl only on API level 29 or higher.
 */
@file:JvmName("VersionGate")

package obfuscated

import android.os.Build

fun logIfApi29(l: Long, s: String) {
    if (Build.VERSION.SDK_INT >= 29) {
        Api29Impl.log(l, s)
    }
}
