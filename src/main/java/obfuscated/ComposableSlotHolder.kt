/*
 * Reads several values without using them and then always throws NullPointerException, so this
 * composable never returns normally.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.LayoutDirection

@Composable
internal fun ComposableSlotHolder(scope: BoxWithConstraintsScope) {
    scope.contentSize
    val companion = SizeUtils.Companion
    UiLocals.contentLocal.current
    val direction = LayoutDirection.Ltr
    var stops: Array<GradientStop> = arrayOf(
        GradientStop(0.0f, ColorProvider.Default),
    )
    PriceMapUtils.fromPairs(stops)
    SlotMode.values()
    // Every call reaches this line, so none of the values read above are used.
    throw NullPointerException()
}
