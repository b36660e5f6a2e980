/*
 * A comparator over nullable Any values on both sides, declared with a type parameter T.
 */
package obfuscated

import java.util.Comparator

class ValueComparator<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        throw NullPointerException()
    }
}
