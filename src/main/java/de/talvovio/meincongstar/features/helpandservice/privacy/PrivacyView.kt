/*
 * Renders the privacy screen. It collects state from PrivacyViewModel and hands it to a stateless
 * content composable, which lays out a headline, a subline, HTML text, tracking and marketing
 * switches and an optional finish button in one scrolling column. Every user action (link tap,
 * switch toggle, save) leaves the UI as a PrivacyEvent through a single onEvent callback. The only
 * local state is the measured height of the switch column, which drives both that column's
 * vertical offset and the bottom padding of its surrounding Box.
 */
package de.talvovio.meincongstar.features.helpandservice.privacy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.components.ProgressLayout
import de.talvovio.meincongstar.core.ui.components.SpacerColumn
import de.talvovio.meincongstar.core.ui.components.TextSwitch
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.util.html.Html
import de.talvovio.meincongstar.core.util.html.defaultHtmlConfig

import obfuscated.AppTheme
import obfuscated.horizontalScreenPadding

@Composable
fun PrivacyView(viewModel: PrivacyViewModel) {
    // collectAsState recomposes PrivacyContent each time the view model emits a new
    // PrivacyUiState.
    val uiState by viewModel.uiState.collectAsState()
    PrivacyContent(uiState, { event ->
        viewModel.onEvent(event)
    })
}

@Composable
fun PrivacyContent(uiState: PrivacyUiState, onEvent: (PrivacyEvent) -> Unit) {
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    // Stays 0.dp until the switch column is first positioned; then onGloballyPositioned writes the
    // real height, which triggers a recomposition that updates both the offset and the padding.
    var switchColumnHeight by remember { mutableStateOf(0.dp) }
    // Both the column offset and the box padding subtract this value, so changing it keeps the two
    // in step.
    val switchToHtmlOffset = 30.dp
    // The switch column is pulled up over the end of the HTML text by switchToHtmlOffset,
    // so the box only reserves the remaining part of its height
    val boxBottomPadding = if (switchColumnHeight > 0.dp) switchColumnHeight - switchToHtmlOffset else 0.dp
    ComposeMainTheme {
        Scaffold(
            topBar = {
                TopAppBar(title = { Text(stringResource(R.string.privacy_headline)) })
            }
        ) { paddingValues ->
            ProgressLayout(uiState.contentState, onEvent) {
                // The whole column scrolls as one, so the HTML text and the switches move
                // together, and the scaffold insets are applied inside the scrolled content.
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .padding(paddingValues)
                        .padding(horizontal = horizontalScreenPadding())
                ) {
                    SpacerColumn(12.dp)
                    Text(
                        text = stringResource(R.string.privacy_headline),
                        modifier = Modifier.testTag("privacy headline"),
                        color = AppTheme.colors.textColor,
                        style = AppTheme.typography.headline
                    )
                    SpacerColumn(4.dp)
                    Text(
                        text = stringResource(R.string.privacy_subline),
                        modifier = Modifier.testTag("privacy subline"),
                        color = AppTheme.colors.textColor,
                        style = AppTheme.typography.body
                    )
                    SpacerColumn(16.dp)
                    // When the HTML is taller than the switch column, the column is bottom-aligned
                    // and then shifted down by height minus 30.dp. For example, with a measured
                    // height of 300.dp the offset is 270.dp, so the column's top sits 30.dp above
                    // the content bottom. The padding then reserves the 270.dp that hangs below.
                    Box(modifier = Modifier.padding(bottom = boxBottomPadding)) {
                        Html(
                            uiState.htmlText,
                            Modifier.testTag("privacy html text"),
                            bodyTextStyle(),
                            defaultHtmlConfig(),
                            { _, url ->
                                if (url != null) {
                                    onEvent(PrivacyEvent.LinkClicked(url))
                                }
                            }
                        )
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .onGloballyPositioned { coordinates ->
                                    switchColumnHeight = with(density) { coordinates.size.height.toDp() }
                                }
                                .offset(y = switchColumnHeight - switchToHtmlOffset)
                        ) {
                            // The displayed value comes only from uiState. A toggle just sends
                            // SetTracking, and the switch changes once the view model emits
                            // updated state.
                            TextSwitch(uiState.trackingSwitch) { checked ->
                                onEvent(PrivacyEvent.SetTracking(checked))
                            }
                            SpacerColumn(16.dp)
                            Text(
                                text = stringResource(R.string.privacy_marketing_title),
                                modifier = Modifier.testTag("privacy marketing title"),
                                color = AppTheme.colors.textColor,
                                style = AppTheme.typography.sectionHeadline
                            )
                            SpacerColumn(16.dp)
                            Text(
                                text = stringResource(R.string.privacy_marketing_text),
                                modifier = Modifier.testTag("privacy marketing text"),
                                color = AppTheme.colors.textColor,
                                style = bodyTextStyle()
                            )
                            SpacerColumn(8.dp)
                            // Works like the tracking switch, but sends SetMarketing, and the view
                            // model decides the shown value.
                            TextSwitch(uiState.marketingSwitch) { checked ->
                                onEvent(PrivacyEvent.SetMarketing(checked))
                            }
                            SpacerColumn(24.dp)
                            // The trailing 36.dp spacer sits inside this branch, so hiding the
                            // button also removes that bottom space.
                            if (uiState.showFinishButton) {
                                PrimaryButton(
                                    R.string.privacy_finish_button,
                                    "privacy finish button",
                                    Modifier.fillMaxWidth()
                                ) {
                                    // Save carries no switch values; the view model works from the
                                    // state it already holds.
                                    onEvent(PrivacyEvent.Save)
                                }
                                SpacerColumn(36.dp)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun bodyTextStyle(): TextStyle {
    // Merges the theme's body typography with its text colour, so the Html block and the marketing
    // text look the same.
    return AppTheme.typography.body.copy(color = AppTheme.colors.textColor)
}
