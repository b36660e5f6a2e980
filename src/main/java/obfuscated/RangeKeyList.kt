/*
 * A random-access list whose lookups accept only IntValue elements. For null or any other type,
 * contains returns false and indexOf and lastIndexOf return -1, before the backing lookup is
 * reached.
 */
package obfuscated

import java.util.RandomAccess

class RangeKeyList : ListBase<Any?>(), RandomAccess {
    override fun contains(element: Any?): Boolean {
        val value = (element as? IntValue)?.value ?: return false
        ArrayUtils.contains(null, value)
        throw NullPointerException()
    }

    override val size: Int
        get() {
            throw NullPointerException()
        }

    override fun get(index: Int): Any? {
        throw NullPointerException()
    }

    override fun indexOf(element: Any?): Int {
        val value = (element as? IntValue)?.value ?: return -1
        ArrayUtils.indexOf(null, value)
        throw NullPointerException()
    }

    override fun isEmpty(): Boolean {
        throw NullPointerException()
    }

    override fun lastIndexOf(element: Any?): Int {
        val value = (element as? IntValue)?.value ?: return -1
        throw NullPointerException()
    }
}
