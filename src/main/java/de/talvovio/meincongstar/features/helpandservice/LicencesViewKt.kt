/*
 * Draws the licences page. LicencesScreen gets LicencesViewModel from the current screen and
 * passes its two strings and its handleEvent to LicencesContent. LicencesContent shows them as
 * link text in a scrolling column. Each link click becomes a LicencesViewEvent.OnLinkClick that
 * carries the composition's context, so the view model can open the link.
 */
package de.talvovio.meincongstar.features.helpandservice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.core.ui.LocalScreen
import de.talvovio.meincongstar.core.ui.fairtheme.FairThemeContainer
import obfuscated.AppTheme
import obfuscated.LinkText
import obfuscated.VerticalSpacer
import obfuscated.linkTextStyles
import obfuscated.screenHorizontalPadding

/**
 * Must run inside a screen whose LocalScreen value is an AbstractScreen, because the cast throws
 * ClassCastException otherwise. The view model is obtained through that screen's createViewModel.
 */
@Composable
fun LicencesScreen() {
    // Obtain the current screen instance
    val navController = LocalScreen.current as AbstractScreen

    // Obtain the view model from the current screen
    val viewModel: LicencesViewModel by navController.createViewModel(
        LicencesViewModel::class,
        null,
    )

    // Render the UI
    LicencesContent(
        appVersion = viewModel.appVersion,
        licencesText = viewModel.licencesText,
        onEvent = viewModel::handleEvent
    )
}

/**
 * Keeps no state of its own, so it can be composed with plain strings and a recording callback.
 * The testTag values let UI tests find each text.
 */
@Composable
fun LicencesContent(
    appVersion: String,
    licencesText: String,
    onEvent: (LicencesViewEvent) -> Unit
) {
    // Obtain the current context to be able to open links
    val context = LocalContext.current
    // The theme wraps the column so the theme's values resolve inside it.
    FairThemeContainer {
        // Scroll is applied before padding, so the padding insets the content inside the scrolling
        // area.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = screenHorizontalPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The spacing is 12 dp above the version text, 4 dp between the two texts and 4 dp
            // after the licences text.
            VerticalSpacer(12.dp)
            LinkText(
                text = appVersion,
                modifier = Modifier.testTag("licences view app version text"),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.surface),
                linkStyles = linkTextStyles(),
                onLinkClick = { link ->
                    onEvent(LicencesViewEvent.OnLinkClick(context, link))
                }
            )
            VerticalSpacer(4.dp)
            LinkText(
                text = licencesText,
                modifier = Modifier.testTag("licences view licenses text"),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.surface),
                linkStyles = linkTextStyles(),
                onLinkClick = { link ->
                    onEvent(LicencesViewEvent.OnLinkClick(context, link))
                }
            )
            VerticalSpacer(4.dp)
        }
    }
}
