package obfuscated

import java.util.Comparator

/**
 * Compares items by the value a key selector returns for them.
 */
class KeySelectorComparator<T>(val f: (T) -> Comparable<*>?) : Comparator<T> {
    /**
     * compareValues puts a null key before any non-null key, and two null keys compare equal.
     */
    override fun compare(a: T, b: T): Int {
        return compareValues(f(a), f(b))
    }
}
