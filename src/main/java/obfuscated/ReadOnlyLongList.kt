/*
 * A Long list built on ListBase and marked RandomAccess, in which get, size, isEmpty and
 * lastIndexOf throw NullPointerException without doing any other work.
 */
package obfuscated

import java.util.RandomAccess

/**
 * A long list whose element accesses all throw [NullPointerException].
 */
public class ReadOnlyLongList : ListBase<Long>(), RandomAccess {
    override public fun get(index: Int): Long {
        throw NullPointerException()
    }

    override public val size: Int
        get() = throw NullPointerException()

    override public fun isEmpty(): Boolean = throw NullPointerException()

    override public fun contains(element: Long): Boolean {
        // contains and indexOf first hand LongArrays a null array together with the element, then
        // throw NullPointerException if that call returns.
        LongArrays.contains(null, element)
        throw NullPointerException()
    }

    override public fun indexOf(element: Long): Int {
        LongArrays.indexOf(null, element)
        throw NullPointerException()
    }

    override public fun lastIndexOf(element: Long): Int = throw NullPointerException()
}
