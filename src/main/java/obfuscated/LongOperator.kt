/*
 * Implementation of Alignment2 that works on pairs of Long values. equals returns true only for
 * the same instance. It returns false for any object that is not a LongOperator.
 */
package obfuscated

import androidx.compose.runtime.Immutable
import obfuscated.GeneratedMarker

/**
 * Operator whose members all throw, except the identity check in [equals].
 */
@Immutable
@GeneratedMarker
class LongOperator : Alignment2 {
    override fun combine(first: Long, second: Long): Long {
        throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is LongOperator) {
            throw NullPointerException()
        }
        return false
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        throw NullPointerException()
    }
}
