/*
 * Instances are equal exactly when capacities match, and hashCode is the capacity itself;
 * createRequest ignores its argument and returns FixedWindowPolicy(capacity).
 */
package obfuscated

import androidx.compose.runtime.Immutable

@Immutable
class IndexedProvider<T>(val capacity: Int = 0) :
    ValueFactory3<T> {
    override fun equals(other: Any?): Boolean =
        other is IndexedProvider<*> &&
                other.capacity == capacity

    override fun hashCode(): Int = capacity
    override fun createRequest(v: TypeConverter): TimedTransition = FixedWindowPolicy(capacity)
}
