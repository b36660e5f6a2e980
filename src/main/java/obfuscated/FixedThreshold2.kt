/*
 * A swipe threshold whose offset is always zero dp, so all instances are equal and share one hash
 * code.
 */
package obfuscated

import androidx.compose.ui.unit.dp

/** Threshold at a fixed offset of zero. */
@ImmutableType
@ExperimentalApi
@StableType
class FixedThreshold : SwipeThreshold {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FixedThreshold) {
            return false
        }
        // The offset is a constant, so any two instances compare equal.
        return 0.dp == 0.dp
    }

    override fun hashCode(): Int {
        return 0.dp.hashCode()
    }

    override fun toString(): String {
        return "FixedThreshold(offset=" + 0.dp.toString() + ")"
    }
}
