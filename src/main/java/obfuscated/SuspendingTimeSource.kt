/*
 * An internal DefaultRangeOps implementation that overrides the suspending createEmptyRange and
 * the plain getZeroDelta.
 */
package obfuscated

internal class SuspendingTimeSource : DefaultRangeOps {
    override suspend fun createEmptyRange(
        a: Long,
        b: Long,
    ): LongResult {
        super.createEmptyRange(a, b).a
        throw NullPointerException()
    }

    override fun getZeroDelta(
        a: Long,
        b: Long,
        c: Int,
    ): Long = throw NullPointerException()
}
