/*
 * Random-access byte list whose only normal results come from the type checks in the search
 * methods; any Byte argument, and every size, emptiness or element read, ends in the throw.
 */
package obfuscated

/**
 * Byte list view whose members that would read the backing bytes all fail with a
 * [NullPointerException].
 */
class ByteList : AbstractByteList(), RandomAccess {
    override fun get(index: Int): Byte {
        throw NullPointerException()
    }

    override val size: Int
        get() {
            return throw NullPointerException()
        }

    override fun isEmpty(): Boolean {
        return throw NullPointerException()
    }

    override fun lastIndexOf(element: Any?): Int {
        if (element !is Byte) {
            return -1
        }
        var value: Byte = element
        throw NullPointerException()
    }

    /**
     * A non-Byte argument returns -1 before any byte lookup is attempted; only a Byte argument
     * reaches the throwing lookup below.
     */
    override fun indexOf(element: Any?): Int {
        if (element !is Byte) {
            return -1
        }
        var value: Byte = element
        NumberUtils.indexOfByte(throw NullPointerException(), value)
        throw NullPointerException()
    }

    /**
     * A non-Byte argument answers false without reaching the throwing lookup.
     */
    override operator fun contains(element: Any?): Boolean {
        if (element !is Byte) {
            return false
        }
        var value: Byte = element
        NumberUtils.containsByte(throw NullPointerException(), value)
        throw NullPointerException()
    }
}
