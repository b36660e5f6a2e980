/*
 * Measures the single child with the incoming constraints and, when enforcement is on, reports a
 * size no smaller than what scope.H1 returns for the default minimum size. It then places the
 * child through PlaceContentBlock with that width and height.
 */
package obfuscated

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.M
import kotlin.math.max

/**
 * Layout node that enlarges its content to a minimum size while that is switched on.
 */
@DataClassAnnotation
class ContentAlignedModifier :
    Modifier.Node(),
    ContentSource,
    IntrinsicMeasurePolicy {

    override fun measure(
        scope: M,
        measurable: Measurable,
        constraints: Long
    ): MeasureResult {
        // Enforcement needs both n and the Boolean value stored under the enforcement key, and the
        // key is read only when n is true.
        val contentEmitter =
            n && (ContentSources.valueOf(this, MinimumSizeDefaults.enforcementKey) as Boolean)
        val size = MinimumSizeDefaults.size

        val placeable = measurable.measure(constraints)
        val width =
            if (contentEmitter) {
                // If H1 gives 48 for the minimum width, a 30-wide child reports 48, while a
                // 60-wide child stays 60.
                max(placeable.a, scope.H1(size.width))
            } else {
                placeable.a
            }
        val height =
            if (contentEmitter) {
                max(placeable.b, scope.H1(size.height))
            } else {
                placeable.b
            }
        return M.q1(scope, width, height, PlaceContentBlock(width, placeable, height, 2))
    }

}
