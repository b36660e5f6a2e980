/*
 * Lays out a screen's content in a full-size column inside ScreenScaffold, padded horizontally and
 * scrolling vertically.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A scrolling screen body with the screen's horizontal padding. */
@Composable
fun Screen(content: @Composable () -> Unit) {
    ScreenScaffold {
        // Padding comes before verticalScroll, so content scrolls within the padded bounds;
        // rememberScrollState keeps the position across recompositions.
        Column(
            Modifier.fillMaxSize()
                .padding(horizontal = AppTheme.spacing.screenHorizontal)
                .verticalScroll(rememberScrollState()),
        ) {
            content()
        }
    }
}
