/*
 * Maps positions between raw and separated text, shifting by one for each earlier separator, up to
 * five.
 */
package obfuscated

// A separator follows every group of four characters.
class IndexMapper : IndexMapping {
    /**
     * For example, raw index 9 lies in the third group, past two separators, which gives 11;
     * collapseIndex maps 11 back to 9.
     */
    override fun expandIndex(index: Int): Int {
        return when {
            index <= 3 -> index + 0
            index <= 7 -> index + 1
            index <= 11 -> index + 2
            index <= 15 -> index + 3
            index <= 19 -> index + 4
            else -> index + 5
        }
    }

    override fun collapseIndex(index: Int): Int {
        return when {
            index <= 4 -> index + 0
            index <= 9 -> index - 1
            index <= 14 -> index - 2
            index <= 19 -> index - 3
            index <= 24 -> index - 4
            else -> index - 5
        }
    }
}
