package obfuscated

@DataClassAnnotation
class TimeSpan {
    companion object {
        // Weighted blend: a quarter of n and three quarters of freq.
        @JvmStatic
        fun addScaled(n: Long, freq: Long): Long {
            // Zero freq returns n unchanged; otherwise, for n 100 and freq 200, 25 + 150 gives
            // 175, with integer division rounding each part down.
            return if (freq == 0L) n
            else (n / 4) + (freq / 4 * 3)
        }
    }

    var startTime = 0L
    var endTime = 0L
    var lastTime = 0L
    /**
     * Minus one marks no index set yet.
     */
    var index = -1
}
