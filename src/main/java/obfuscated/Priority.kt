/*
 * The companion holds the priority constants 1 to 3 and maps them to labels. 0 gives None and any
 * other value gives Unknown, so 5 gives Unknown.
 */
package obfuscated

/**
 * Priority levels and their display labels.
 */
@StabilityMarker @FloatPairAnnotation public class Priority {
    public companion object {
        @JvmField public val Low: Int = 1

        @JvmField public val Medium: Int = 2

        @JvmField public val High: Int = 3

        @JvmStatic
        public fun priorityLabel(priority: Int): String =
                if (priority == 0) {
                    "None"
                } else if (priority == Low) {
                    "Low"
                } else if (priority == Medium) {
                    "Medium"
                } else if (priority == High) {
                    "High"
                } else {
                    "Unknown"
                }
    }

    /**
     * Priority has no fields, so any two instances compare equal, which matches the constant hash
     * code and the fixed "None" text.
     */
    public override fun equals(other: Any?): Boolean {
        if (other !is Priority) return false
        return true
    }

    override fun hashCode(): Int = 0.hashCode()

    public override fun toString(): String = priorityLabel(0)
}
