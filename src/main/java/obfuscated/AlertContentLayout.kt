/*
 * Lays out an alert body as a horizontally padded column with an optional title, then the text,
 * then an optional action. Each sits in its own Box, and CompositionLocalProvider supplies it a
 * color and a text style, so the slot lambdas pick these up without taking parameters. The three
 * typography styles are read on every composition, before the column is built. A null title or
 * action is skipped. Whether either one is present also changes the padding around the text.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

class AlertContentLayout(
    private val title: (@Composable () -> Unit)?,
    private val action: (@Composable () -> Unit)?,
    private val colors: AlertColors,
    private val text: @Composable () -> Unit
) {
    @Composable
    fun Content() {
        val labelStyle = ColorRoles.getColor(DefaultStyleTokens.labelTypography)
        val bodyStyle = ColorRoles.getColor(DefaultStyleTokens.bodyTypography)
        val defaultStyle = ColorRoles.getColor(DefaultStyleTokens.defaultTypography)
        Column(modifier = Modifier.padding(horizontal = AlertSpacing.h)) {
            if (title != null) {
                Box(modifier = androidx.compose.foundation.layout.a.d(Modifier, AlertSpacing.i)) {
                    CompositionLocalProvider(
                        resolveColor(colors.titleColor, LocalColors),
                        TextStyles.themeLocal provides bodyStyle
                    ) {
                        title()
                    }
                }
            }
            // With neither title nor action, the text gets only vertical padding. If either is
            // present, it gets the other modifier chain with extra bottom padding.
            val modifier2 = if (title == null && action == null) {
                Modifier.padding(vertical = AlertSpacing.e)
            } else {
                androidx.compose.foundation.layout.a.d(Modifier, AlertSpacing.j).padding(bottom = AlertSpacing.k)
            }
            Box(modifier = modifier2) {
                CompositionLocalProvider(
                    resolveColor(colors.textColor, LocalColors),
                    TextStyles.themeLocal provides defaultStyle
                ) {
                    text()
                }
            }
            if (action != null) {
                Box(
                    modifier = androidx.compose.foundation.layout.o0.i(Modifier, AlertSpacing.l)
                        .padding(bottom = AlertSpacing.m)
                ) {
                    // The action color is wrapped directly in ColorValue instead of going through
                    // resolveColor, as the title and text colors do.
                    CompositionLocalProvider(
                        LocalColors provides ColorValue(colors.actionColor),
                        TextStyles.themeLocal provides labelStyle
                    ) {
                        action()
                    }
                }
            }
        }
    }
}
