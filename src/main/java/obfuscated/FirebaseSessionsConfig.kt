/*
 * Reads the application's manifest meta-data once, at construction, and answers whether the
 * firebase_sessions_enabled flag is present and set.
 */
package obfuscated

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

/** Retrieves Firebase Sessions SDK config values from the manifest. */
class FirebaseSessionsConfig(context: Context) : SessionsConfigSource {
    /**
     * Falls back to Bundle.EMPTY when the manifest declares no meta-data, so every lookup then
     * finds no key.
     */
    @JvmField
    val metadata: Bundle =
            context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
            ).metaData
                    ?: Bundle.EMPTY

    /**
     * Returns null rather than false when the key is absent, so callers can tell an unset flag
     * from a disabled one.
     */
    fun isSessionsEnabled(): Boolean? =
            metadata.run {
                if (containsKey("firebase_sessions_enabled")) {
                    getBoolean("firebase_sessions_enabled")
                } else {
                    null
                }
            }

    companion object
}
