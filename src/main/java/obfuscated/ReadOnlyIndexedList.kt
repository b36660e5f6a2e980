/*
 * A read-only, random-access indexed list. Lookups short-circuit on element type: for anything
 * that is not an IndexedValue, contains returns false and indexOf and lastIndexOf return -1. None
 * of these three consults the storage in that case.
 */
package obfuscated

import java.util.RandomAccess

class ReadOnlyIndexedList : AbstractIndexedList(), RandomAccess {
    override val size: Int get() = throw NullPointerException()
    override fun get(index: Int): Any? = throw NullPointerException()
    override fun contains(element: Any?): Boolean {
        if (element is IndexedValue) {
            IndexedList.contains(null, element.value)
            throw NullPointerException()
        }
        return false
    }

    override fun indexOf(element: Any?): Int {
        if (element is IndexedValue) {
            IndexedList.indexOf(null, element.value)
            throw NullPointerException()
        }
        return -1
    }

    override fun isEmpty(): Boolean = throw NullPointerException()
    override fun lastIndexOf(element: Any?): Int {
        return if (element is IndexedValue) {
            val value = element.value
            throw NullPointerException()
        } else {
            -1
        }
    }
}
