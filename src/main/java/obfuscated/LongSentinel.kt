/*
 * Wraps a Long as one of three singleton sentinels or a Packed pair, with equality based on the
 * packed value.
 */
package obfuscated

import java.time.Clock

/**
 * Either one of three fixed sentinel values or a value made of two parts,
 * whose sortKey() is taken relative to [Clock.now].
 */
public sealed class LongSentinel {
    public abstract fun packedValue(): Long
    public abstract fun sortKey(): Long

    public object Unset : LongSentinel() {
        override fun packedValue(): Long = NOT_SET
        override fun sortKey(): Long = NOT_SET
    }

    public object None : LongSentinel() {
        override fun packedValue(): Long = NONE
        override fun sortKey(): Long = NONE
    }

    public object Invalid : LongSentinel() {
        override fun packedValue(): Long = INVALID
        override fun sortKey(): Long = INVALID
    }

    /**
     * packedValue is the sum of the two parts, so Packed(5, 0) and Packed(2, 3) are equal.
     */
    public class Packed(public val start: Long, public val end: Long) : LongSentinel() {
        override fun packedValue(): Long {
            return end + start
        }

        override fun sortKey(): Long {
            return end + start - Clock.now()
        }
    }

    public companion object Factory {
        private const val NONE = -1L
        private const val INVALID = -3L
        private const val NOT_SET = -2L

        /**
         * Only -3, -2 and -1 map to the singletons. Any other value becomes Packed(value, 0),
         * whose packedValue equals the input.
         */
        public fun of(value: Long): LongSentinel = when {
            value == INVALID -> Invalid
            value == NOT_SET -> Unset
            value == NONE -> None
            else -> Packed(value, 0L)
        }

        /**
         * False for null and for every sentinel. A Packed value passes only when its sortKey is
         * below zero.
         */
        public fun isValidNegative(s: LongSentinel?): Boolean {
            val v = s?.sortKey() ?: return false
            return when (s) {
                is None, is Invalid, is Unset -> false
                else -> v < 0L
            }
        }
    }

    /**
     * A Packed instance whose sum equals a sentinel constant compares equal to that sentinel.
     */
    final override fun equals(other: Any?): Boolean = other is LongSentinel && packedValue() == other.packedValue()

    final override fun hashCode(): Int {
        val value = packedValue()
        // For 0: (0 + 217) * 31 = 6727. For -1: -1 xor (-1 shr 32) is 0, giving 6727 + 1 = 6728.
        return (if (value < 0L) 1 else 0) + ((value xor (value shr 32)).toInt() + 217) * 31
    }
}
