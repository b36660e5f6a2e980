/*
 * Builds a new SizeUtils from an IntSize's two 32-bit halves, ignoring the SizeUtils passed as the
 * second argument.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

@AnnotationD
private class PointCombiner : Lambda<SizeUtils>(2), (IntSize, SizeUtils) -> SizeUtils {
    override fun invoke(point: IntSize, total: SizeUtils): SizeUtils {
        // The high 32 bits hold the first component and the low 32 bits the second; for example
        // 0x0000000A00000014 yields 10 and 20.
        val packed = point.packedValue
        return SizeUtils(
            SizeUtils.pack(
                (packed shr 32).toInt(),
                (packed and 0xffffffffL).toInt()
            )
        )
    }
}
