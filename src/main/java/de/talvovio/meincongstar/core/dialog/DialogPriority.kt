/*
 * Holds one dialog's queue entry: its name, ranking priority, redisplay interval in milliseconds
 * (five days by default), and mutable timestamps and flags that list modifiers change in place
 * before the list is saved.
 */
package de.talvovio.meincongstar.core.dialog

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

@Keep
data class DialogPriority(
  val name: DialogName?,
  val priority: Int = 5,
  val redisplayAfter: Long = TimeUnit.DAYS.toMillis(5),
  var lastTimeShown: Long = 0,
  var isActive: Boolean = false,
  var clearOnLogout: Boolean = true,
  var ignoreDialogCooldownInterval: Boolean = false,
  val checkConditionAfter: Long = 0,
  var lastConditionCheck: Long = 0,
) : Comparable<DialogPriority> {

  // Higher priority first; equal priorities compare as equal
  override fun compareTo(other: DialogPriority): Int {
    return if (this.priority != other.priority) {
      // Priorities 8 and 3 give 3 - 8 = -5, so the 8 entry sorts ahead.
      other.priority - this.priority
    } else 0
  }
}
