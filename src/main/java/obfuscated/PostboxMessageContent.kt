/*
 * Composes a full-screen message view from a PostBoxDetailUiState, but only when state.data is
 * non-null. A scrolling column holds the header, a divider and the attachments, and a weighted box
 * below it holds the body. The attachments get onClick and the expanded flag, while body links
 * reach onClick together with the current context. A FocusRequester remembered here is shared by
 * the header and a Unit-keyed effect, so focus is requested once when the content first enters
 * composition.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
private fun PostboxMessageContent(
    state: PostBoxDetailUiState,
    onClick: ClickHandler2,
) {
    Column(
        modifier = Modifier
            .testTag("postbox message")
            .fillMaxSize()
            .background(AppDimens.colors.background)
            .padding(
                start = AppDimens.spacing.screenPadding,
                top = AppDimens.spacing.sectionSpacing,
                end = AppDimens.spacing.screenPadding,
            ),
    ) {
        // When data is null, the outer column still draws its background and padding but shows no
        // content.
        state.data?.run {
            // Remembered so that recomposition keeps the single instance the header and the
            // launched effect must share.
            val focusRequester = remember { FocusRequester() }
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .withFactor(1f),
            ) {
                PostboxHeader(
                    subject,
                    sender,
                    focusRequester,
                )
                ContentDivider(
                    Modifier.padding(vertical = AppDimens.spacing.sectionSpacing),
                    AppDimens.spacing.dividerThickness,
                )
                PostboxAttachments(
                    attachments,
                    state.attachmentsExpanded,
                    onClick,
                )
            }
            // Read during composition, because the link callback runs later outside composition,
            // where LocalContext cannot be read.
            val context = LocalContext.current
            // weight(1f) gives the body box a weighted share of the outer column's height instead
            // of letting it wrap its content.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 4.dp, end = 4.dp),
            ) {
                PostboxBody(
                    body,
                    { url -> onClick.onLinkClick(context, url) },
                    Modifier.testTag("postbox message body"),
                )
            }
            // Moves the focus to the header once the message is shown
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }
    }
}
