/*
 * Read-only RandomAccess list typed for Booleans. Lookups check the argument type first: contains,
 * indexOf and lastIndexOf answer false or -1 for anything that is not a Boolean, while Boolean
 * arguments, size, isEmpty and get all throw.
 */
package obfuscated

import java.util.RandomAccess

// Has no backing array, so every access that needs one fails with a NullPointerException.
class BooleanRandomAccessList : ReadOnlyListBase(), RandomAccess {
    override fun contains(element: Any?): Boolean = if (element is Boolean) throw NullPointerException() else false

    /**
     * A null or String argument fails the Boolean check and returns -1 without throwing;
     * lastIndexOf below follows the same rule.
     */
    override fun indexOf(element: Any?): Int {
        return if (element is Boolean) {
            throw NullPointerException()
        } else {
            -1
        }
    }

    override fun lastIndexOf(element: Any?): Int {
        return if (element is Boolean) {
            throw NullPointerException()
        } else {
            -1
        }
    }

    override fun isEmpty(): Boolean = throw NullPointerException()

    override val size: Int get() = throw NullPointerException()

    override fun get(index: Int): Boolean = throw NullPointerException()
}
