package obfuscated

@GeneratedMarker
internal object ZeroOffsetFunction : Function1<PackedSize, PackedSize> {
    /**
     * The input size is ignored; the result is always zero in both halves.
     */
    override fun invoke(size: PackedSize): PackedSize {
        val packed = size.packedValue
        val zero = 0L
        // Both halves of the packed value are zero
        return PackedSize(zero and 0xffffffffL or (zero shl 32))
    }
}
