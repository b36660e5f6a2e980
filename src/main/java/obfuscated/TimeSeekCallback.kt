/*
 * Seeks the controller's source to the given time with null as the second argument, then reports
 * FINISHED whatever the seek did.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class TimeSeekCallback(private val label: DisplayController) :
  Function1<Long, SuspendStatus> {
  override fun invoke(time: Long): SuspendStatus {
    label.source.seek(
      TimeValue.of(time),
      null
    )
    return SuspendStatus.FINISHED
  }
}
