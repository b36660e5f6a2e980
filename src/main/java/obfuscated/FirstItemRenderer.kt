/*
 * Draws one indicator for the first tab's bounds only, so an empty list makes p0[0] throw
 * IndexOutOfBoundsException.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class FirstItemRenderer : Function3<List<TabBounds>, Composer, Int, Unit> {
    override fun invoke(p0: List<TabBounds>, composer: Composer, o: Int) {
        IndicatorDefaults.drawIndicator(
            0.0f,
            3072,
            0L,
            composer,
            androidx.compose.ui.f.a(Modifier, InspectorInfos.none, IndicatorOffsetFactory(p0[0])))
    }
}
