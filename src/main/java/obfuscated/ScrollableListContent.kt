/*
 * A (Composer, Int) function object that stores eleven constructor values and forwards them
 * unchanged to XE0.a on every invocation, adding only the composer and the adjusted flags.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Re-runs the composable with the arguments captured at its first call.
internal class ScrollableListContent(
    private val state: bF0,
    private val orientation: DC5,
    private val keylineList: (Float, Float) -> ya4,
    private val contentPadding: fH5,
    private val maxNonFocalVisibleItemCount: Int,
    private val modifier: Modifier,
    private val itemSpacing: Float,
    private val flingBehavior: Fm8,
    private val content: (FE0, Int, Composer, Int) -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changedFlags argument is not used. The stored changed value, with its lowest bit set, is
     * passed through SE6.a instead, and default is forwarded as stored.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        XE0.a(
            state,
            orientation,
            keylineList,
            contentPadding,
            maxNonFocalVisibleItemCount,
            modifier,
            itemSpacing,
            flingBehavior,
            content,
            composer,
            SE6.a(changed or 1),
            default
        )
    }
}
