/*
 * Holds every argument for ScaffoldLayouts.Scaffold and repeats that call with whatever composer
 * invoke receives, so the same Scaffold can be composed again later.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ScaffoldContentLambda(
    private val modifier: Modifier,
    private val containerColor: Long,
    private val contentColor: Long,
    private val tonalElevation: Float,
    private val contentPadding: ContentPadding,
    private val windowInsets: LayoutMeasurer,
    private val scrollBehavior: AnnotatedContract,
    private val content: Function3<BarContentScope, Composer, Int, Unit>,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, index: Int) {
        // changed always gets bit 1 set before ComposeBits.updateChangedFlags, so 6 becomes 7;
        // default is passed as stored.
        ScaffoldLayouts.Scaffold(
            modifier,
            containerColor,
            contentColor,
            tonalElevation,
            contentPadding,
            windowInsets,
            scrollBehavior,
            content,
            composer,
            ComposeBits.updateChangedFlags(changed or 1),
            default
        )
    }
}
