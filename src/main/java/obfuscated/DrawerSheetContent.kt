/*
 * Draws the content of a drawer sheet. Unless Compose can skip it, it reads the theme spacing,
 * pads by the sheet padding and the bottom padding, and caps the height at spacing dp. It then
 * lays out DrawerItemList with a LambdaDispatcher8 built from the drawer state, the sheet-state
 * reference and the item-click callback.
 */
package obfuscated

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class DrawerSheetContent(
    private val spacing: Double,
    private val drawerState: DrawerMenuState,
    private val coroutineScope: SheetStateRef,
    private val onItemClick: Function1<Any?, Any?>
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        // Reuses the previous output when the change flags and the composer allow skipping.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val spaces = AppTheme.spaces
            val modifier: Modifier = Modifier
                .padding(spaces.sheetPadding)
                .padding(bottom = spaces.bottomPadding)
            DrawerItemList(
                modifier.heightIn(max = spacing.dp),
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                LambdaDispatcher8(5, drawerState, coroutineScope, onItemClick),
                composer,
                0,
                510
            )
        }

    }
}
