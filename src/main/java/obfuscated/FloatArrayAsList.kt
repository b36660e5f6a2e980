/*
 * Extends BaseList as a RandomAccess list of Float and overrides its query members so that each
 * call throws NullPointerException. Any code that reads size, elements or emptiness through these
 * overrides fails before it gets a value.
 */
package obfuscated

import java.util.RandomAccess

// Every member throws; the list is never populated.
@Retained
class FloatArrayAsList : BaseList<Float>(), RandomAccess {

    override val size: Int
        get() = throw NullPointerException()

    override fun contains(element: Float): Boolean = throw NullPointerException()

    override fun get(index: Int): Float = throw NullPointerException()

    override fun indexOf(element: Float): Int = throw NullPointerException()

    override fun isEmpty(): Boolean = throw NullPointerException()

    override fun lastIndexOf(element: Float): Int = throw NullPointerException()
}
