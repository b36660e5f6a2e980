/*
 * Stores every argument of a SingleRowAppBar call and repeats that call when invoked with a
 * composer and flags. This lets the app bar be composed again with the same arguments.
 */
package obfuscated

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

/**
 * Arity 2 matches the (Composer?, Int) function type this class implements.
 */
private class TopAppBarLambda(
    private val modifier: Modifier,
    private val title: Function2<Composer?, Int, Unit>,
    private val titleTextStyle: TextStyle,
    private val centeredTitle: Boolean,
    private val navigationIcon: Function2<Composer?, Int, Unit>,
    private val actions: Function3<RowScope, Composer?, Int, Unit>,
    private val expandedHeight: Dp,
    private val windowInsets: WindowInsets,
    private val colors: TopAppBarColors,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * Uses the stored flags, not the argument: bit 1 is ORed in before
     * ComposeBits.updateChangedFlags, so a stored 0b0110 becomes 0b0111. The stored default value
     * goes through unchanged as changed1.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        SingleRowAppBar(
            modifier = modifier,
            title = title,
            titleTextStyle = titleTextStyle,
            centeredTitle = centeredTitle,
            navigationIcon = navigationIcon,
            actions = actions,
            expandedHeight = expandedHeight,
            windowInsets = windowInsets,
            colors = colors,
            scrollBehavior = scrollBehavior,
            composer = composer,
            changed = ComposeBits.updateChangedFlags(this.changed or 1),
            changed1 = default
        )
    }
}
