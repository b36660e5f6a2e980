/*
 * A comparator whose every compare call throws NullPointerException, whatever its arguments.
 */
package obfuscated

import java.util.Comparator

class ComparatorStub<T> : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        throw NullPointerException()
    }
}
