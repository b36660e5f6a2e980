/*
 * Comparator whose compare ignores both arguments and always throws NullPointerException.
 */
package obfuscated

import java.util.Comparator

class GenericComparator<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        throw NullPointerException()
    }
}
