/*
 * Renders the detail screen for one post box message with Jetpack Compose. The overload that takes
 * the view model collects its ui state and turns each PostBoxDetailEvent into a view model call.
 * The stateless overload draws the scaffold and progress layout, then the header, divider, HTML
 * body and attachment cards, but only while a message is present. Every user action travels upward
 * through the single onEvent callback, so the drawing code never touches the view model directly.
 */
package de.talvovio.meincongstar.features.postbox.detail

import android.annotation.SuppressLint

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.components.Card
import de.talvovio.meincongstar.core.ui.components.Divider
import obfuscated.HorizontalSpacer
import de.talvovio.meincongstar.core.ui.components.ProgressLayout
import obfuscated.VerticalSpacer
import obfuscated.clickableItem
import de.talvovio.meincongstar.core.util.html.Html as HtmlText
import de.talvovio.meincongstar.core.util.html.defaultHtmlConfig as defaultLinkStyle

import obfuscated.AppTheme
import obfuscated.PostBoxMessage

@Composable
fun PostBoxDetailView(
    viewModel: PostBoxDetailViewModel,
) {
    // collectAsState makes the screen recompose whenever uiState emits a new model; reading .value
    // at once hands a plain snapshot to the stateless overload.
    val state = viewModel.uiState.collectAsState().value
    PostBoxDetailView(state) {
        // with(viewModel) lets the branches reach downloadAttachment, urlLauncher, errorState and
        // refreshData without qualifying each call.
        with(viewModel) {
            when (it) {
                is PostBoxDetailEvent.DownloadAttachment -> {
                    downloadAttachment(it.attachment)
                }

                is PostBoxDetailEvent.OpenLink -> {
                    // The context comes from the event itself, captured during composition where
                    // the link was drawn; the third argument is passed as null.
                    urlLauncher.openUrl(it.context, it.url, null)
                }

                PostBoxDetailEvent.Dismiss -> {
                    // Dismiss only clears the view model's errorState and does not reload
                    // anything, unlike Retry below.
                    errorState.value = null
                }

                PostBoxDetailEvent.Retry -> {
                    // Retry reloads the message through refreshData.
                    refreshData()
                }
            }
        }
    }
}

/**
 * The suppression is needed because the Scaffold content lambda ignores the padding value Scaffold
 * passes to it.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PostBoxDetailView(
    uiState: PostBoxDetailUiModel,
    onEvent: (PostBoxDetailEvent) -> Unit
) {
    ComposeMainTheme {
        Scaffold(
            topBar = ComposableSingletons.titleToolbarLambda,
        ) {
            // Both margins are resolved once and reused for the column padding and the space
            // around the divider.
            val verticalPadding = dimensionResource(R.dimen.default_vertical_margin)
            val horizontalPadding = dimensionResource(R.dimen.default_horizontal_margin)

            // The message column is passed as ProgressLayout's content, and onEvent is handed over
            // so the layout can report its own events through the same callback.
            ProgressLayout(
                state = uiState.progressState,
                onEvent = onEvent
            ) {
                // Padding comes last in the chain, so the background fills the whole scrollable
                // area and the padding sits inside it.
                Column(
                    modifier = Modifier
                        .testTag("postbox message")
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .background(AppTheme.colors.background)
                        .padding(horizontalPadding, verticalPadding)
                ) {
                    // With a null message the column stays empty; a null date shows as an empty
                    // subtitle, and the header icon appears only for a non-empty attachment list.
                    uiState.message?.let { message ->
                        PostBoxDetailHeaderView(message.subject, message.date.orEmpty(), message.attachments.isNotEmpty())

                        Divider(
                            Modifier.padding(vertical = verticalPadding).testTag("divider"),
                            color = AppTheme.colors.onBackground
                        )

                        // LocalContext can only be read during composition, so it is captured here
                        // for the link click lambda, which runs outside composition.
                        val context = LocalContext.current
                        // Links use the same colour as the body text, so underlining is what sets
                        // them apart.
                        HtmlText(
                            text = message.body,
                            modifier = Modifier.testTag("postbox message body"),
                            style = AppTheme.typography.body.copy(color = AppTheme.colors.onBackground),
                            config = defaultLinkStyle().copy(
                                linkColor = AppTheme.colors.onBackground,
                                underline = true
                            ),
                            onLinkClick = { _, url ->
                                if (url != null) {
                                    // Links whose url is null are ignored and emit no event.
                                    onEvent(PostBoxDetailEvent.OpenLink(context, url))
                                }
                            }
                        )

                        Attachments(message.attachments, onEvent)
                    }
                }
            }
        }
    }
}

/**
 * Draws one card per attachment, and tapping a card emits DownloadAttachment for that item. The
 * index feeds the test tags and a 1-based content description, so index 0 reads "Anhang Nummer 1".
 * An empty list draws no cards, only the final spacer.
 */
@Composable
fun Attachments(attachments: List<PostBoxMessage.PostBoxAttachment>, onEvent: (PostBoxDetailEvent) -> Unit) {
    val verticalMargin = dimensionResource(R.dimen.default_vertical_margin)
    val horizontalPadding = dimensionResource(R.dimen.default_horizontal_margin)
    attachments.forEachIndexed { index, attachment ->
        Card(modifier = Modifier
            .clickableItem { onEvent(PostBoxDetailEvent.DownloadAttachment(attachment)) }
            .testTag("attachment card $index"),
            backgroundColor = AppTheme.colors.background,
            strokeWidth = 1.dp,
            strokeColor = colorResource(R.color.color_attachment),
            elevation = 0.dp
        ) {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {

                // A 40dp rounded box in the secondary colour holds a centred 24dp icon, which is
                // tinted with the background colour so it stands out against the box.
                Box(modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(R.color.secondary))
                    .testTag("attachment icon box $index")) {
                    Image(
                        modifier = Modifier.size(24.dp).align(Alignment.Center).testTag("attachment icon $index"),
                        painter = painterResource(R.drawable.ic_attachment),
                        contentDescription = "Anhang Nummer ${index + 1}",
                        colorFilter = ColorFilter.tint(AppTheme.colors.background)
                    )
                }

                HorizontalSpacer(horizontalPadding)

                // The text column is sized to its content, so long names are limited by maxLines =
                // 2 and an ellipsis.
                Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                    Text(
                        text = attachment.name,
                        modifier = Modifier.testTag("attachment name $index"),
                        color = AppTheme.colors.onBackground,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.subtitle
                    )

                    VerticalSpacer(4.dp)

                    Text(
                        text = attachment.size,
                        modifier = Modifier.testTag("attachment size $index"),
                        color = AppTheme.colors.onBackground,
                        style = AppTheme.typography.caption
                    )
                }
            }
        }

        // Each card is followed by a spacer, and one more comes after the loop, so two attachments
        // give three spacers, with a double gap after the last card.
        VerticalSpacer(verticalMargin)
    }

    VerticalSpacer(verticalMargin)
}

/**
 * Puts the title and subtitle in a column weighted to fill the remaining width, so the optional
 * attachment icon at the right end keeps its natural size.
 */
@Composable
fun PostBoxDetailHeaderView(title: String, subTitle: String, hasAttachments: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                modifier = Modifier.testTag("postbox message header"),
                color = AppTheme.colors.onBackground,
                style = AppTheme.typography.headline
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = subTitle,
                modifier = Modifier.testTag("postbox message header subtitle"),
                color = AppTheme.colors.onBackground,
                style = AppTheme.typography.caption
            )
        }

        // The icon uses the same attachment colour as the card borders.
        if (hasAttachments) {
            Image(
                modifier = Modifier.testTag("postbox message header attachment icon"),
                painter = painterResource(R.drawable.ic_attachment),
                contentDescription = "Anhang vorhanden",
                colorFilter = ColorFilter.tint(colorResource(R.color.color_attachment))
            )
        }
    }
}
