package de.talvovio.meincongstar.core.ui.inappmessage

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

/**
 * A dialog with priority.
 */
@Keep
data class DialogPriority (
    /**
     * Name of the dialog
     */
    val name: Dialog?,

    /**
     * priority (default = 5)
     */
    val priority: Int = 5,

    /**
     * replay the dialog after
     */
    val redisplayAfter: Long = TimeUnit.DAYS.toMillis(5),

    /**
     * last time the dialog shown
     */
    var lastTimeShown: Long = 0L,

    /**
     * is this dialog currently active?
     */
    var isActive: Boolean = false,

    /**
     * is this dialog cleared on logout?
     */
    var clearOnLogout: Boolean = true,

    /**
     * Ignore dialog display cooldown interval
     */
    var ignoreDialogCooldownInterval: Boolean = false
) : Comparable<DialogPriority> {

    /**
     * Higher priority sorts first, e.g. 7 before 5.
     */
    override fun compareTo(other: DialogPriority): Int =
        if (priority != other.priority)
            other.priority - priority
        else
            0

}
