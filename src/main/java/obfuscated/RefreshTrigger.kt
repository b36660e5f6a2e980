/*
 * Sealed hierarchy with two refresh kinds: an Interval that carries a Long value, and the
 * singleton Once. Interval compares values through IntervalValue.areEqual and prints them through
 * IntervalValue.format, while Once equals any Once.
 */
package obfuscated

public sealed class RefreshTrigger private constructor() {
    public class Interval(value: Long): RefreshTrigger() {
        public val value: Long
        init {
            this.value = value
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Interval) return false
            other as Interval
            // Equality goes through IntervalValue.areEqual rather than plain ==, so any change
            // here must keep hashCode consistent with it.
            if (!IntervalValue.areEqual(value, other.value)) return false
            return true
        }

        public override fun hashCode(): Int {
            // Hashes the raw Long, so equal raw values always share a hash.
            return value.hashCode()
        }

        public override fun toString(): String {
            return "Interval(value=${IntervalValue.format(value)})"
        }
    }

    public object Once : RefreshTrigger() {
        public override fun equals(other: Any?): Boolean {
            return this === other || (other is Once)
        }

        public override fun hashCode(): Int {
            // A fixed constant works because every Once is equal to every other.
            return -1246574282
        }

        public override fun toString(): String {
            return "Once"
        }
    }
}
