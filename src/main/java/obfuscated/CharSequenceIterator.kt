/*
 * Implements CharacterIterator over the first endIndex characters of a CharSequence, with the
 * begin index fixed at zero. Every navigation method keeps the mutable position within
 * 0..endIndex.
 */
package obfuscated

import java.text.CharacterIterator

@DataClassAnnotation
class CharSequenceIterator(val text: CharSequence, @JvmField val endIndex: Int) : CharacterIterator {
    var position = 0

    override fun clone(): Any = try {
        super.clone()
    } catch (_: CloneNotSupportedException) {
        throw InternalError()
    }

    /**
     * Position endIndex means past the last character, so DONE is returned there.
     */
    override fun current(): Char =
        if (position == endIndex) CharacterIterator.DONE else text[position]

    override fun first(): Char {
        position = 0
        return current()
    }

    override fun getBeginIndex(): Int = 0

    override fun getEndIndex(): Int = endIndex

    override fun getIndex(): Int = position

    /**
     * For an empty range the position stays at endIndex and DONE is returned.
     */
    override fun last(): Char =
        if (endIndex == 0) {
            position = endIndex; CharacterIterator.DONE
        } else {
            position = endIndex - 1; text[position]
        }

    /**
     * Stepping past the end pins the position at endIndex. For example, with endIndex 3 and
     * position 2 the position becomes 3 and DONE is returned.
     */
    override fun next(): Char =
        if (++position >= endIndex) {
            position = endIndex; CharacterIterator.DONE
        } else {
            text[position]
        }

    /**
     * At position 0 it returns DONE without moving; otherwise it decrements first, then reads.
     */
    override fun previous(): Char = when {
        position <= 0 -> CharacterIterator.DONE
        else -> text[--position]
    }

    /**
     * endIndex itself is accepted, and there current() yields DONE.
     */
    override fun setIndex(position: Int): Char = when {
        position <= endIndex && position >= 0 -> {
            this.position = position; current()
        }
        else -> throw IllegalArgumentException("invalid position")

    }
}
