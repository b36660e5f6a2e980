package obfuscated

internal class WidthUpdater(
    internal val componentWidthDelegate: IntStateHolder,
) : ArityLambda<Unit>(1), Function1<PackedSize, Unit> {
    /**
     * Takes the upper 32 bits of the packed size as the width. For example, a packed value of
     * 0x0000012C_000000C8 gives a width of 300.
     */
    override fun invoke(size: PackedSize) {
        // The width is stored in the upper 32 bits.
        componentWidthDelegate.intValue = (size.packedValue shr 32).toInt()
    }
}
