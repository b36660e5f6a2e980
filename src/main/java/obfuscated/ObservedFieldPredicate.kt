/*
 * Abstract base pairing the set of fields it observes with a predicate over an entity and a value,
 * plus an optional label.
 */
package obfuscated

import java.util.LinkedHashSet

public abstract class ObservedFieldPredicate<T>(
    @JvmField val predicateObservedFields: Set<*>,
    @JvmField val predicate: Function2<ObservedEntity, T, Boolean>,
    @JvmField val label: String?
) {
    @JvmField
    val matchedFields: LinkedHashSet<T> = LinkedHashSet()

    public abstract fun evaluate(entry: ObservedEntity, newValue: T): Boolean

    final override fun toString(): String {
        // With no label, this falls back to Object's default text.
        return label ?: super.toString()
    }
}
