/*
 * Read-only random-access list of Char whose six overridden members each throw
 * NullPointerException, so inherited operations such as iteration, which go through size and get,
 * also throw.
 */
package obfuscated

import java.util.RandomAccess

// Has no backing array, so every access fails.
class CharSequenceListView : AbstractList<Char>(), RandomAccess {

    override fun isEmpty(): Boolean {
        throw NullPointerException()
    }

    override fun get(index: Int): Char {
        throw NullPointerException()
    }

    override val size: Int
        get() {
            throw NullPointerException()
        }

    override fun contains(c: Char): Boolean {
        throw NullPointerException()
    }

    override fun indexOf(c: Char): Int {
        throw NullPointerException()
    }

    override fun lastIndexOf(c: Char): Int {
        throw NullPointerException()
    }
}
