/*
 * Unpacks two floats from resolvedScale, passing the high 32 bits to w and the low 32 bits to n.
 * It then passes OriginPacking.pack(0, 0) to I1.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

private class ResolvedScaleBlock : Lambda<Unit>, Function1<androidx.compose.ui.graphics.g, Unit> {
    var resolvedScale = 0L

    protected constructor() : super(0) {
    }

    override operator fun invoke(graphicsLayer: androidx.compose.ui.graphics.g) {
        graphicsLayer.w(Float.fromBits((resolvedScale shr 32).toInt()))
        graphicsLayer.n(Float.fromBits((resolvedScale and 0xFFFFFFFFL).toInt()))
        graphicsLayer.I1(OriginPacking.pack(0.0f, 0.0f))
    }

}
