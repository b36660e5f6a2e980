/*
 * Stores every argument of a ScaffoldKt.TopAppBar call and repeats that call, with the same title,
 * icons, heights, insets, colors and scroll behavior, each time it is invoked with a composer. The
 * incoming int is ignored. The stored changed flags get their lowest bit set, e.g. 4 becomes 5,
 * and then pass through updateChangedFlags, while default is passed exactly as stored.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class TopAppBarLambda2(
    private val title: Function2<Composer, Int, kotlin.Unit>,
    private val modifier: Modifier,
    private val navigationIcon: Function2<Composer, Int, kotlin.Unit>,
    private val actions: Function3<ColumnScopeInstance, Composer, Int, kotlin.Unit>,
    private val collapsedHeight: Float,
    private val expandedHeight: Float,
    private val windowInsets: LayoutMeasurer,
    private val colors: TopAppBarColors,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val changed: Int,
    private val default: Int
) : LambdaBase<kotlin.Unit>(2), Function2<Composer, Int, kotlin.Unit> {

    override fun invoke(composer: Composer, unused: Int) {
        // The argument order must match TopAppBar's parameter list, because all arguments are
        // positional.
        ScaffoldKt.TopAppBar(
            title,
            modifier,
            navigationIcon,
            actions,
            collapsedHeight,
            expandedHeight,
            windowInsets,
            colors,
            scrollBehavior,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }

}
