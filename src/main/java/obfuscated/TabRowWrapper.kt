/*
 * Holds one tab row call's arguments so that call can be run again later.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Recomposes the tab row with the captured arguments.
internal class TabRowWrapper(
    internal val modifier: Modifier,
    internal val selectedIndex: Int,
    internal val onTabChange: Function1<Int, Unit>,
    internal val changed: Int,
    internal val default: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedValue: Int) {
        // Ignores changedValue and passes on the captured changed mask with bit 1 set, plus the
        // captured default mask.
        TabSelection.TabSelectionRow(modifier, selectedIndex, onTabChange, composer, changed or 1, default)
    }
}
