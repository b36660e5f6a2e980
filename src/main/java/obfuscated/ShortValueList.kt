/*
 * Implements a read-only random-access list whose get, size, emptiness and Short lookups end by
 * throwing NullPointerException, while contains and both index lookups answer false or -1 at once
 * for anything that is not a Short.
 */
package obfuscated

import java.util.RandomAccess

public class ShortValueList: ReadOnlyListBase(), RandomAccess {
    public override fun get(index: Int): Any {
        throw NullPointerException()
    }

    public override fun elementCount(): Int {
        throw NullPointerException()
    }

    public override fun contains(element: Any?): Boolean {
        // Non-Short elements never match, so no lookup is attempted.
        return when (element) {
            is Short -> {
                ArrayUtils.containsShort(null, element)
                throw NullPointerException()
            }
            else -> false
        }
    }

    public override fun indexOf(element: Any?): Int {
        return when (element) {
            is Short -> {
                ArrayUtils.indexOfShort(null, element)
                throw NullPointerException()
            }
            else -> -1
        }
    }

    public override fun isEmpty(): Boolean {
        throw NullPointerException()
    }

    public override fun lastIndexOf(element: Any?): Int {
        return when (element) {
            is Short -> throw NullPointerException()
            else -> -1
        }
    }
}
