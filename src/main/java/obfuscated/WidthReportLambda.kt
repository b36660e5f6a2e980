package obfuscated

/**
 * On each size report it stores the width, the high 32 bits of the packed size, into the state's
 * width; the height is ignored.
 */
internal class WidthReportLambda(@JvmField val state: MeasuredState) : Function1<IntSize, Unit> {

    override fun invoke(size: IntSize) {
        val packed = size.packedValue
        val state = state
        (state.widthState as MutableIntValue).setIntValue((packed shr 32).toInt())
    }
}
