/*
 * Builds the full-screen dialog screen: a themed Scaffold with a toolbar showing the title and a
 * scrollable, padded column that hands the content to the aliased Html composable. Link taps open
 * nothing here. Each tap with a non-null URL becomes an OpenUrl event for onEvent, so the hosting
 * screen decides how to open it.
 */
package de.talvovio.meincongstar.core.ui.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar
import de.talvovio.meincongstar.core.util.html.Html as HtmlText
import de.talvovio.meincongstar.core.util.html.defaultHtmlConfig

import obfuscated.FullScreenDialogUiState
import obfuscated.AppTheme
import obfuscated.horizontalScreenPadding
import obfuscated.verticalScreenPadding

@Composable
fun FullScreenDialogView(
    uiState: FullScreenDialogUiState,
    onEvent: (FullScreenDialogEvent) -> Unit
) {
    // A link color of 0 counts as unset, so a color int of exactly 0 can never be chosen as the
    // link color. Any other value is read as a packed color int.
    val linkTextColor = when {
        // if no link color is set, use the default link color from the theme
        uiState.linkTextColor == 0 -> AppTheme.colors.link
        // otherwise use the given color
        else -> Color(uiState.linkTextColor)
    }

    // Remembered so the scroll position survives recomposition of this view.
    val scrollState = rememberScrollState()

    ComposeMainTheme {
        Scaffold(
            modifier = Modifier.testTag("full screen dialog"),
            topBar = {
                Toolbar(uiState.title)
            },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(paddingValues)
                    .padding(
                        horizontal = horizontalScreenPadding(),
                        vertical = verticalScreenPadding()
                    )
            ) {
                // Body text in the theme text color, links in the given link color.
                HtmlText(
                    uiState.content,
                    Modifier.testTag("full screen dialog content"),
                    AppTheme.typography.body.copy(color = AppTheme.colors.text),
                    defaultHtmlConfig().copy(linkColor = linkTextColor),
                    { _, url ->
                        if (url != null) {
                            // A tap whose URL is null sends no event, so such a link does nothing.
                            onEvent(FullScreenDialogEvent.OpenUrl(url))
                        }
                    },
                )
            }
        }
    }
}
