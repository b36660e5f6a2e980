package obfuscated

internal class ItemWidthLambda(private val itemWidth: IntStateHolder) : (PackedSize) -> Unit {
    override fun invoke(size: PackedSize) {
        // The width is kept in the upper 32 bits of the packed value.
        itemWidth.update((size.packedValue shr 32).toInt())
    }
}
