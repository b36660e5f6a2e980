/*
 * Lays out an alert dialog's body as a column whose modifier is built from
 * DialogDimensions.contentPadding. The optional icon, title and text are each drawn only when
 * given, and the buttons always come last. Each slot gets its own content color; the title, text
 * and buttons also get a text style from the typography tokens.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.g0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun AlertDialogContent(
    icon: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)?,
    iconContentColor: Color,
    titleContentColor: Color,
    textContentColor: Color,
    buttonContentColor: Color,
    buttons: @Composable () -> Unit,
) {
    Column(g0.e(Modifier, DialogDimensions.contentPadding)) {
        if (icon != null) {
            // The icon receives only a tint through LocalContentTint and no text style.
            CompositionLocalProvider(provideColor(iconContentColor, LocalContentTint)) {
                icon()
            }
        }
        if (title != null) {
            ProvideContentStyle(titleContentColor, textStyleFor(TypographyTokens.title)) {
                title()
            }
        }
        if (text != null) {
            ProvideContentStyle(textContentColor, textStyleFor(TypographyTokens.body)) {
                text()
            }
        }
        // The End-aligned Box puts the button row on the trailing side of the column.
        Box(Modifier.align(Alignment.End)) {
            ProvideContentStyle(buttonContentColor, textStyleFor(TypographyTokens.button), buttons)
        }
    }
}
