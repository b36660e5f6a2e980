/*
 * Publishes a static one-element protocol list holding HTTP_1_1, along with nested holder,
 * configuration, closeable and scheduled-task types.
 */
package obfuscated

import java.io.Closeable

@AnnotationD
class ProtocolConfig : Tp9, Xp9.a {

  companion object {
    @JvmField
    val list: List<Dp6> = listOf(Dp6.HTTP_1_1)
  }

  class PlatformHolder {}

  class Configuration {}

  abstract class Self : Closeable {
  }

  inner class ScheduledTask protected constructor() : Lm8(null, false) {
    override fun a(): Long {
      throw NullPointerException()
    }
  }

}
