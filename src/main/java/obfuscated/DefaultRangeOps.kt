/*
 * Default range operations in which each function ignores its arguments and returns zero, either
 * as 0L or wrapped in DisplayOption(0L).
 */
package obfuscated

interface DefaultRangeOps {

    suspend fun createEmptyRange(
        start: Long,
        displayStart: Long,
    ): DisplayOption = DisplayOption(0L)

    fun getZeroOffset(
        index: Int,
        neutralOffset: Long,
    ): Long = 0L

    fun getZeroDelta(
        neutralOffset: Long,
        neutralStart: Long,
        index: Int,
    ): Long = 0L

    suspend fun createEmptyValue(
        value: Long,
    ): DisplayOption = DisplayOption(0L)

    class Holder
}
