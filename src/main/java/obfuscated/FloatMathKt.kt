package obfuscated

@CommonMarker
object FloatMathKt {
    // Unpacks both float halves and takes their absolute values; the results are not used.
    @JvmStatic
    fun absPackedComponents(n: Long) {
        Math.abs(Float.fromBits((n shr 32).toInt()))
        Math.abs(Float.fromBits((n and 0xffffffffL).toInt()))
    }

    @JvmStatic
    fun useDefaultSpec(i: Int) {
        val companion = SpecMode.Companion
    }

    /**
     * Rounds away from zero, then negates: 2.1 gives -3 and -2.1 gives 3.
     */
    @JvmStatic
    fun negTruncate(f: Float): Int {
        val f2: Float
        if (f >= 0.0f) {
            f2 = Math.ceil(f.toDouble()).toFloat()
        } else {
            f2 = Math.floor(f.toDouble()).toFloat()
        }
        return f2.toInt() * (-1)
    }
}
