/*
 * Shows a full-screen dialog built from a DialogUiState: a toolbar with the title sits above a
 * vertically scrolling column of HTML text, all inside ComposeMainTheme. Link taps become
 * FullScreenDialogEvent.OpenUrl events passed to onEvent, so the caller decides how a URL is
 * opened.
 */
package de.talvovio.meincongstar.core.ui.dialogs.fullscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar
import de.talvovio.meincongstar.core.util.html.Html as HtmlText
import de.talvovio.meincongstar.core.util.html.defaultHtmlStyle
import obfuscated.AppColors
import obfuscated.AppDimens
import obfuscated.DialogUiState
import obfuscated.ThemeAccess
import obfuscated.colorFromArgb

/**
 * Holds no state except the scroll position. Title, text and link color are read from uiState on
 * each recomposition.
 */
@Composable
fun FullScreenDialogView(
    uiState: DialogUiState,
    onEvent: (FullScreenDialogEvent) -> Unit,
) {
    // A color value of 0 means no custom link color was given
    val linkTextColor = if (uiState.colorRes == 0) {
        AppColors.palette.link
    } else {
        // Any nonzero colorRes is passed to colorFromArgb unchanged.
        colorFromArgb(uiState.colorRes)
    }
    // Remembered so the scroll position survives recomposition when uiState changes.
    val scrollState = rememberScrollState()
    ComposeMainTheme {
        // The test tags on the scaffold and on the content are what UI tests look up.
        Scaffold(
            modifier = Modifier.testTag("full screen dialog"),
            topBar = {
                Toolbar(
                    title = uiState.title,
                )
            },
            content = {
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .padding(it)
                        .padding(
                            horizontal = AppDimens.spacing.screenHorizontal,
                            vertical = AppDimens.spacing.screenVertical,
                        ),
                ) {
                    // The Scaffold inset (it) is applied after verticalScroll, so it pads the
                    // content inside the scrolled area and scrolls with it. Body text uses the
                    // theme text color, and links are underlined in linkTextColor. The first
                    // argument of onLinkClick is ignored.
                    HtmlText(
                        text = uiState.text,
                        modifier = Modifier.testTag("full screen dialog content"),
                        textStyle = ThemeAccess.typography.body.copy(
                            color = ThemeAccess.colors.textColor,
                        ),
                        linkStyle = defaultHtmlStyle().copy(
                            textColor = AppColors.palette.text,
                            linkColor = linkTextColor,
                            underlineLinks = true,
                        ),
                        onLinkClick = { _, target ->
                            target?.let {
                                // Links without a target are dropped, so OpenUrl always
                                // carries a non-null target.
                                onEvent(FullScreenDialogEvent.OpenUrl(it))
                            }
                        }
                    )
                }
            },
        )
    }
}
