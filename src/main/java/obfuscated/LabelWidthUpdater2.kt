package obfuscated

private class LabelWidthUpdater2(
    private val labelWidth: qd5<Int>
) : (YT3) -> Unit {
    /**
     * Example: a packed value of 0x0000_0050_0000_0020 yields a width of 80.
     */
    override fun invoke(size: YT3) {
        // the width is held in the upper 32 bits of the packed size
        labelWidth.value = (size.a shr 32).toInt()
    }
}
