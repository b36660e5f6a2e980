package obfuscated

@GeneratedMarker
@AnnotationE
internal object ResultMatching {

    /**
     * Pairs a list of result indices with the range they cover.
     */
    class ResultIndices(
        @JvmField val resultIndices: List<Any?>,
        @JvmField val range: IntRange
    )

    /**
     * Represents a result column. Any two instances are equal.
     */
    class ResultColumn {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResultColumn) return false
            return true
        }

        override fun hashCode(): Int = 0

        override fun toString(): String = "ResultColumn(name=null, index=0)"
    }

    /**
     * Represents a ranked match.
     *
     * @param matches the list of matches
     * @param score the ranking score
     * @param position the position of the match
     */
    class RankedMatch(
        @JvmField val matches: List<Any?>,
        @JvmField val score: Int,
        @JvmField val position: Int
    ) : Comparable<RankedMatch> {
        @GeneratedMarker
        companion object {
            /** Instance of [RankedMatch] with no matches. */
            val NO_MATCH = RankedMatch(emptyList(), Int.MAX_VALUE, Int.MAX_VALUE)
        }

        // Orders by position first, then by score
        override fun compareTo(other: RankedMatch): Int {
            // Example: position 2 with score 9 sorts before position 3 with score 1. Only equal
            // positions fall back to the lower score.
            val byPosition = position.compareTo(other.position)
            if (byPosition != 0) {
                return byPosition
            }
            return score.compareTo(other.score)
        }
    }
}
