/*
 * Implements DefaultRangeOps with members that do no work: both suspend functions and
 * getContentOffset throw NullPointerException, and fillDateRange throws only for the primary
 * source.
 */
package obfuscated

@GeneratedMarker
class NoOpFlingBehavior : DefaultRangeOps {
    override suspend fun adjustDateRange(aliasStart: Long, aliasEnd: Long): LongResult {
        val orientation = ScrollOrientation.Vertical
        throw NullPointerException()
    }

    override fun getContentOffset(tune: Int, valueX: Long): Long {
        val orientation = ScrollOrientation.Vertical
        throw NullPointerException()
    }

    override fun fillDateRange(aliasStart: Long, aliasEnd: Long, tune: Int): Long {
        // Any tune not equal to ScrollSource.Primary skips the throw and returns 0.
        if (tune == ScrollSource.Primary) {
            throw NullPointerException()
        }
        return 0
    }

    override suspend fun onAxesChanged(valueX: Long): LongResult {
        val orientation = ScrollOrientation.Vertical
        throw NullPointerException()
    }
}
