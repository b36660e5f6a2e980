/*
 * Stateless class: equals treats every NotificationTestTags instance as equal, hashCode is a fixed
 * constant, and toString lists the three tag strings.
 */
package obfuscated

/** Test tags for notifications. */
class NotificationTestTags {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is NotificationTestTags) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int = 1211869619

    override fun toString(): String =
        "NotificationTestTags(notification=test tag notification, icon=test tag notification icon, text=test tag notification text)"
}
