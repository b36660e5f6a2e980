/*
 * Bundles the eight arguments of one top app bar call with the changed and default masks. On each
 * invoke it passes them, unchanged and in the same order, to Cx.g together with the supplied
 * composer.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Re-runs the top app bar composable with its captured arguments when its scope recomposes. */
internal class AppBarRestarter(
    private val title: (Composer, Int) -> Unit,
    private val modifier: Modifier,
    private val navigationIcon: (Composer, Int) -> Unit,
    private val actions: (ModifierFactory4, Composer, Int) -> Unit,
    private val expandedHeight: Float,
    private val windowInsets: LayoutMeasurer,
    private val colors: TopAppBarColors,
    private val scrollBehavior: TopAppBarScrollBehavior?,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags value is not used. Instead changed is OR-ed with 1 before going
        // through SE6.a, so a changed of 6 becomes 7, and default is forwarded as stored.
        Cx.g(
            title,
            modifier,
            navigationIcon,
            actions,
            expandedHeight,
            windowInsets,
            colors,
            scrollBehavior,
            composer,
            SE6.a(changed or 1),
            default
        )
    }
}
