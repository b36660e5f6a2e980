/*
 * Renders the privacy consent screen as a Compose column. It shows a headline, a subline, the HTML
 * privacy text, a tracking switch, a marketing title and text, and a marketing switch. When the UI
 * state asks for it, a full-width finish button follows. Every click action is built from the
 * single linkHandler and remembered with it as the key. Fixed spacers separate the blocks, and
 * test tags mark each visible element.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AppTheme

@HugeClass
internal class PrivacyContent(private val linkHandler: ClickHandler2, private val privacyText: PrivacyUiState, private val containerShape: ContentState) {

    @Composable
    operator fun invoke() {

        // The outer surface uses the given container shape with a rounded top. It has the default
        // horizontal margin and no vertical padding.
        val modifier = Modifier
                .surface(
                        containerShape = containerShape,
                        applyRoundedTop = true
                )
                .padding(
                        horizontal = defaultHorizontalMargin(),
                        vertical = 0.dp
                )

        // Headline and subline take their sizes from this typography; later texts use other
        // styles.
        val textStyles = AppDimens.typography

        Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            AppSpacer(value = Dimens6(12))

            // The headline is a traversal group, so accessibility services move through it as a
            // single unit.
            Text(
                    modifier = Modifier
                            .testTag("privacy headline")
                            .semantics { isTraversalGroup = true },
                    text = stringResource(id = R.string.privacy_headline),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = textStyles.m
            )

            AppSpacer(value = Dimens6(4))

            Text(
                    modifier = Modifier.testTag("privacy subline"),
                    text = stringResource(id = R.string.privacy_subline),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = textStyles.s
            )

            AppSpacer(value = Dimens6(16))

            Column(
                    modifier = androidx.compose.ui.focus.r.a(Modifier, ModifierConfigLambda(9)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                // The HTML comes from the UI state and is rendered by RichText with the default
                // text and bullet styles.
                val privacyHtml = privacyText.privacyHtml
                val defaultTextStyle = ScreenComposables.defaultTextStyle()
                val defaultBulletStyle = RichTextStyle.copyDefault(RichTextKt.defaultBulletStyle(), 0L, 0L, 0L, 95)
                // Keyed on linkHandler, so the same callback instance is kept across
                // recompositions until the handler changes.
                val onClick = remember(linkHandler) {
                    LinkClickLambda(8, linkHandler)
                }

                RichText(
                        html = privacyHtml,
                        modifier = Modifier.testTag("privacy html text"),
                        textStyle = defaultTextStyle,
                        bulletStyle = defaultBulletStyle,
                        onClick = onClick,
                )

                val onTrackingSettingsClick = remember(linkHandler) {
                    // The tracking and marketing switch callbacks differ only in this second
                    // argument: 0 here and 1 below.
                    createCacheKey(linkHandler, 0)
                }

                // The tracking switch row shows the trackingSwitch state and reports toggles
                // through the remembered callback.
                SwitchComponents.TextSwitchRow(privacyText.trackingSwitch, onTrackingSettingsClick)

                AppSpacer(value = Dimens6(16))

                // This title uses the theme's body style, not the typography read at the top.
                Text(
                        modifier = Modifier.testTag("privacy marketing title"),
                        text = stringResource(id = R.string.privacy_marketing_title),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = AppTheme.getBodyStyle(MaterialTheme.typography)
                )

                AppSpacer(value = Dimens6(16))

                Text(
                        modifier = Modifier.testTag("privacy marketing text"),
                        text = stringResource(id = R.string.privacy_marketing_text),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = ScreenComposables.defaultTextStyle(),
                )

                AppSpacer(value = Dimens6(8))

                val onMarketingSettingsClick = remember(linkHandler) {
                    createCacheKey(linkHandler, 1)
                }

                // Same row component as tracking, driven by marketingSwitch and the callback built
                // with argument 1.
                SwitchComponents.TextSwitchRow(privacyText.marketingSwitch, onMarketingSettingsClick)

                AppSpacer(value = Dimens6(24))

                // The button and its trailing 36 spacer appear only when showFinishButton is true.
                // Otherwise the column ends after the 24 spacer.
                if (privacyText.showFinishButton) {
                    val localModifier = androidx.compose.foundation.layout.o0.d(Modifier, 1.0f)
                    val onClick = remember(linkHandler) {
                        createDebouncedAction(17, linkHandler)
                    }
                    // The label comes from a string resource, and a fixed content description is
                    // set for accessibility and tests.
                    FairThemeButtons.stringResourceButton(
                            modifier = localModifier,
                            textId = R.string.privacy_finish_button,
                            contentDescription = "privacy finish button",
                            clickAction = onClick
                    )

                    AppSpacer(value = Dimens6(36))
                }
            }
        }
    }
}
