/*
 * Ignores the segment and changed arguments and returns a SpringSpec.spring result built from a
 * fixed packed size.
 */
package obfuscated

import androidx.compose.runtime.Composer

@GeneratedMarker
object DefaultAnimatedValueProvider : Function3<SubcomposeScope.SubcomposeScopeItem<Any>, Composer, Int, SpringSpecImpl<IntSize>> {
    override fun invoke(segment: SubcomposeScope.SubcomposeScopeItem<Any>, composer: Composer, changed: Int): SpringSpecImpl<IntSize> {
        composer.O(811932052)
        // packed = 1 puts 1 in both 32-bit halves, giving 0x0000000100000001.
        val packed = 1L
        val spec = SpringSpec.spring(0.0f, IntSize(packed and 0xffffffffL or (packed shl 32)), 3)
        composer.G()
        return spec
    }
}
