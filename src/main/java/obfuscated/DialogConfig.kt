package obfuscated

import java.util.concurrent.TimeUnit

/**
 * Dialog-level direct configs
 */
@DataClassAnnotation
data class DialogConfig(
    /**
     * Dialog priority
     */
    val priority: Int = 5,

    /**
     * Duration after which the dialog is redisplayed to the user since the last displayed date
     */
    val redisplayAfter: Long = TimeUnit.DAYS.toMillis(5),

    /**
     * Last time when the dialog is displayed
     */
    var lastTimeShown: Long = 0L,

    /**
     * Indicates whether the dialog is currently active
     */
    var isActive: Boolean = false,

    /**
     * Indicates whether the dialog data must be cleared when user is logged out.
     */
    val clearOnLogout: Boolean = true,

    /**
     * Indicates whether the dialog must be ignored from cool down or not
     */
    val ignoreDialogCooldownInterval: Boolean = false,

    /**
     * Duration after which the condition for a dialog is checked.
     */
    val checkConditionAfter: Long = 0,

    /**
     * Last time when the condition for a dialog is checked.
     */
    var lastConditionCheck: Long = 0,
    ) : Comparable<DialogConfig> {
    // Higher priority sorts first; equal priorities never compare as equal.
    override fun compareTo(other: DialogConfig): Int {
        // With equal priorities, both a.compareTo(b) and b.compareTo(a) return -1, so a sorted set
        // keeps both configs.
        return if (priority == other.priority) {
            -1
        } else {
            // Reversed subtraction puts higher priorities first: priority 8 against 5 gives -3, so
            // 8 sorts ahead of 5.
            other.priority - priority
        }
    }
}
