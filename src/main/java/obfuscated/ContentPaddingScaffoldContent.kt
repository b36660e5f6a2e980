/*
 * Lays out caller content in a top- and start-aligned column that fills the available width,
 * applies the window insets, caps its width at SheetDefaults.defaultWidth and then adds
 * contentPadding.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun ContentPaddingScaffoldContent(
    windowInsets: WindowInsets,
    contentPadding: PaddingValues,
    content: @Composable ColumnScope.() -> Unit
) {
    // Modifier order matters: the insets sit outside the width cap, while contentPadding comes
    // after widthIn and so falls inside the capped width instead of adding to it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(windowInsets)
            .widthIn(max = SheetDefaults.defaultWidth)
            .padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}
