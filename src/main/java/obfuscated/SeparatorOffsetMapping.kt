package obfuscated

/**
 * Adds one per separator passed and clamps past maxLength. With firstSeparatorIndex 2,
 * secondSeparatorIndex 5 and maxLength 8, offsets 1, 3, 6 and 10 map to 1, 4, 8 and 10.
 */
class SeparatorOffsetMapping(val separatorRanges: DelimitedInputFormatter) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int {
        val b = separatorRanges
        return if (offset < b.firstSeparatorIndex) {
            offset
        } else if (offset < b.secondSeparatorIndex) {
            // add the length of the first separator
            offset + 1
        } else if (offset <= b.maxLength) {
            // add the length of the first separator + second separator
            offset + 2
        } else {
            // add the length of the first separator + second separator AND ignore the rest
            b.maxLength + 2
        }
    }

    /**
     * Subtracts one per separator passed; offsets past maxLength + 1 clamp to maxLength, so with
     * maxLength 8, 12 maps to 8.
     */
    override fun transformedToOriginal(offset: Int): Int {
        val b = separatorRanges
        return if (offset <= b.firstSeparatorIndex - 1) {
            offset
        } else if (offset <= b.secondSeparatorIndex - 1) {
            // remove the length of the first separator
            offset - 1
        } else if (offset <= b.maxLength + 1) {
            // remove the length of the first separator + second separator
            offset - 2
        } else {
            // remove the length of the first separator + second separator AND ignore the rest
            b.maxLength
        }
    }
}
