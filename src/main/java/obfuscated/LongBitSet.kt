/*
 * Base class that compares, hashes and prints only the first `size` entries of a long array.
 * Equality needs another LongBitSet of the same size whose leading entries match; entries past
 * `size` are ignored. `words` is lateinit, so it must be assigned before any of the three methods
 * runs.
 */
package obfuscated

// Holds `size` longs at the start of `words`; equality, hash and string form cover only that part.
@GeneratedMarker
abstract class LongBitSet {
    lateinit var words: LongArray

    @JvmField
    var size: Int = 0

    final override fun equals(other: Any?): Boolean {
        if (other is LongBitSet) {
            if (other.size == size) {
                val words = this.words
                val otherWords = other.words
                for (i in 0 until size) {
                    if (words[i] != otherWords[i]) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }

    final override fun hashCode(): Int {
        val words = this.words
        val size = this.size
        var hash = 0
        for (i in 0 until size) {
            // Each entry's hash is multiplied by 31 and added to the total, e.g. entries 1 and 2
            // give 31 + 62 = 93; swapping the two entries gives the same sum.
            hash += words[i].hashCode() * 31
        }
        return hash
    }

    final override fun toString(): String {
        val buffer = StringBuilder()
        buffer.append("[")
        val words = this.words
        val size = this.size
        var i = 0
        while (true) {
            if (i >= size) {
                buffer.append("]")
                break
            }
            val e = words[i]
            // Truncation marker; the index never reaches -1.
            if (i == -1) {
                buffer.append("...")
                break
            }
            // Entries are joined with ", ", so size 2 holding 5 and 7 prints [5, 7], and size 0
            // prints [].
            if (i != 0) {
                buffer.append(", ")
            }
            buffer.append(e)
            i++
        }
        return buffer.toString()
    }
}
