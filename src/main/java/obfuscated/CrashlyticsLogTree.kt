/*
 * Logging tree that drops anything below WARN. Each remaining entry becomes one formatted line for
 * the crash reporter, labelled warning, error, critical failure or incident by priority. ERROR and
 * ASSERT entries that carry a throwable also record that exception.
 */
package obfuscated

import android.util.Log
import java.util.Locale

/** AppLogger tree that forwards warnings and errors to Crashlytics. */
@DataClassAnnotation
class CrashlyticsLogTree(
    private val firebaseCrashlytics: CrashlyticsCollectionSetter,
) : AppLogger.Tree() {

  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    if (priority >= Log.WARN) {
      val level = when (priority) {
          Log.WARN -> "warning"
          Log.ERROR -> "error"
          Log.ASSERT -> "critical failure"
          else -> "incident"
        }
      // Locale.US keeps the line's formatting the same on every device locale.
      firebaseCrashlytics.log(java.lang.String.format(Locale.US, "Logged %s for session: %s", level, message))
      if (t != null && priority >= Log.ERROR) {
        firebaseCrashlytics.recordException(t)
      }
    }
  }
}
