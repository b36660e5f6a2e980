/*
 * Shows the app version and the licence text as two link-aware text blocks in a scrolling column.
 * LicencesView gets LicencesViewModel through the view model provider and passes its two strings
 * and handleEvent into LicencesContent. A tap on a link in either block sends ShowLicence with the
 * context and that link, so both blocks handle links the same way.
 */
package de.talvovio.meincongstar.features.helpandservice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import obfuscated.AppStyles
import obfuscated.AppTheme
import obfuscated.LinkText
import obfuscated.LocalViewModelProvider
import obfuscated.VerticalSpacer
import obfuscated.horizontalScreenMargin
import obfuscated.rememberLinkStyle

@Composable
fun LicencesView() {
    // The view model is accessed through a property delegate, and its strings are then passed down
    // as plain values.
    val viewModel by LocalViewModelProvider.current.lazyViewModel(LicencesViewModel::class, null) { null }
    LicencesContent(
        viewModel.appVersion,
        viewModel.licencesText,
        onEvent = viewModel::handleEvent
    )
}

@Composable
fun LicencesContent(
    appVersion: String,
    licencesText: String,
    onEvent: (LicencesViewEvent) -> Unit
) {
    // Captured here because the link lambdas below run outside composition and cannot read
    // composition locals.
    val context = LocalContext.current
    AppTheme {
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = horizontalScreenMargin()),
        ) {
            // Spacing is 12dp above the version, 4dp between the two blocks and 4dp at the bottom.
            VerticalSpacer(12.dp)
            LinkText(
                appVersion,
                Modifier.testTag("licences view app version text"),
                AppStyles.typography.body.copy(color = AppStyles.colors.primaryText),
                rememberLinkStyle(),
                { link -> onEvent(LicencesViewEvent.ShowLicence(context, link)) }
            )
            VerticalSpacer(4.dp)
            LinkText(
                licencesText,
                Modifier.testTag("licences view licenses text"),
                AppStyles.typography.body.copy(color = AppStyles.colors.primaryText),
                rememberLinkStyle(),
                { link -> onEvent(LicencesViewEvent.ShowLicence(context, link)) }
            )
            VerticalSpacer(4.dp)
        }
    }
}
