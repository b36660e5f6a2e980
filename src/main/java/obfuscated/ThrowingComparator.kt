/*
 * Comparator whose compare throws NullPointerException on every call, whatever the arguments.
 */
package obfuscated

import java.util.Comparator

class ThrowingComparator<T> : Comparator<Any?> {
    override fun compare(
        o1: Any?,
        o2: Any?,
    ): Int = throw NullPointerException()

}
