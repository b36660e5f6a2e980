/*
 * Content for one dropdown menu item: a full-size box places the text at the vertical center of
 * its start edge. The text is tagged with the item index for tests and is colored primary when it
 * equals the selected value, onSurface otherwise.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@GeneratedMarker
internal class DropdownMenuItemContent(
    private val itemIndex: Int,
    private val text: String,
    private val selectedValue: String,
) : (MenuItemScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(containerScope: MenuItemScope, composer: Composer, flags: Int): Unit = Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The test tag ends in the index, so index 2 gives "dropdown menu item text 2". The match
        // is plain string equality, so every item whose text equals selectedValue is highlighted.
        Text(
            text = text,
            modifier =
                Modifier
                    .padding(horizontal = 8.dp)
                    .testTag("dropdown menu item text $itemIndex"),
            color =
                if (text == selectedValue) {
                    AppTheme.colorScheme.primary
                } else {
                    AppTheme.colorScheme.onSurface
                },
            style = AppTheme.typography.bodyLarge,
        )
    }
}
