/*
 * Declares logging priorities that carry the matching android.util.Log integer levels, two Logging
 * subclasses, and a concurrent map held in the companion.
 */
package obfuscated

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

@AnnotationD
abstract class Logging {

  enum class Priority(private val priority: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR)
  }

  @AnnotationD
  class PlatformTree : Logging() {

  }

  @AnnotationD
  @ReservedAnnotation
  class NoOpTree : Logging() {

  }

  @AnnotationD
  companion object {
    private val trees = ConcurrentHashMap<Any, Any>()
  }
}
