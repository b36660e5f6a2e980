/*
 * Offers bit flags ADDED (1), REMOVED (2) and MODIFIED (4), which combine with or: ADDED or
 * MODIFIED gives 5. A Difference holds no state, so any two instances are equal, all share the
 * hash of 0, and each prints as "Difference".
 */
package obfuscated

import androidx.compose.runtime.Immutable

@ApiMarkerAnnotation2
@Immutable
class Difference {
    companion object {
        public const val ADDED: Int = 1 shl 0

        public const val REMOVED: Int = 1 shl 1

        public const val MODIFIED: Int = 1 shl 2
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is Difference) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        return 0.hashCode()
    }

    override fun toString(): String {
        return "Difference"
    }
}
