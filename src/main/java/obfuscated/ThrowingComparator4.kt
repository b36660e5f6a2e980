/*
 * Comparator whose compare throws NullPointerException for every pair of arguments.
 */
package obfuscated

import java.util.Comparator

class ThrowingComparator4<T> : Comparator<Any?> {
    override fun compare(
        a: Any?,
        b: Any?,
    ): Int {
        return throw NullPointerException()
    }
}
