/*
 * Runs when the sessions data store is corrupted. It logs a warning naming the current process and
 * the exception, then returns a fresh MutablePreferenceSet that replaces the unreadable data.
 */
package obfuscated

import android.util.Log

internal object CorruptionHandler : (StoreCorruptionException) -> PreferenceSet {
    override fun invoke(ex: StoreCorruptionException): PreferenceSet {
        Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in " + ProcessInfo.currentName() + ".", ex)
        return MutablePreferenceSet(true, 1)
    }
}
