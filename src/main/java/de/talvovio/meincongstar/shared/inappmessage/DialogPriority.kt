/*
 * Holds one dialog's display settings and state, which DialogModel stores as JSON. Identity for
 * equals, hashCode and list lookups rests on the name alone, and ordering rests on the priority
 * alone.
 */
package de.talvovio.meincongstar.shared.inappmessage

import androidx.annotation.Keep

import java.util.concurrent.TimeUnit

@Keep
data class DialogPriority(
    val name: Dialog?,
    val priority: Int = 5,
    val redisplayAfter: Long = TimeUnit.DAYS.toMillis(5),
    var lastTimeShown: Long = 0,
    var isActive: Boolean = false,
    var ignoreDialogCooldownInterval: Boolean = false
) : Comparable<DialogPriority> {

    override fun equals(other: Any?): Boolean {
        return name == (other as? DialogPriority)?.name
    }

    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }

    /**
     * Orders higher priorities first. Equal priorities compare as equal.
     */
    override fun compareTo(other: DialogPriority): Int {
        return if (this.priority == other.priority) {
            0
        } else {
            // For priorities 8 and 3, the entry with 3 gets 8 - 3 = 5, so it sorts after the entry
            // with 8.
            other.priority - this.priority
        }
    }
}
