/*
 * Writes log records to logcat. A record with a throwable goes through the level-specific method,
 * and one without goes through println. The message lambda is evaluated at most once per call.
 */
package obfuscated

import android.util.Log

/**
 * A log sink implementation that writes to the Android logcat.
 */
class LogcatLogger : LogSink {
  override fun log(tag: String, level: Int, throwable: Throwable?, message: () -> String) {
    if (throwable == null) {
      // ASSERT records without a throwable are sent to Log.wtf rather than println.
      if (level == Log.ASSERT) {
        Log.wtf(tag, message())
      } else {
        Log.println(level, tag, message())
      }
    } else {
      // With a throwable, a level other than the six standard constants writes nothing and never
      // evaluates the message.
      when (level) {
        Log.VERBOSE -> Log.v(tag, message(), throwable)
        Log.DEBUG -> Log.d(tag, message(), throwable)
        Log.INFO -> Log.i(tag, message(), throwable)
        Log.WARN -> Log.w(tag, message(), throwable)
        Log.ERROR -> Log.e(tag, message(), throwable)
        Log.ASSERT -> Log.wtf(tag, message(), throwable)
      }
    }
  }
}
