/*
 * Builds the message board detail screen from a view model's state. MessageBoardDetailScreen
 * collects the state flow and hands it, together with the view model's handleEvent, to
 * MessageBoardDetailContent, which wraps renderDetail in ScreenTheme. renderDetail shows the title
 * and HTML description in one scrolling column. Below them it shows either the dynamic content
 * through renderMessage or, only when that is absent, the legacy content through
 * renderLegacyMessage, and then an optional action button. Nothing is stored here: each
 * recomposition reads the current state, and user input leaves only as MessageBoardDetailEvent
 * values.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em

/**
 * Rendert die Dynamic-Message-Darstellung: Hintergrundbild mit Promotion-, Datenvolumen- und
 * Geschwindigkeitsangaben, danach die USPs und die Preisangabe.
 */
@Composable
fun renderMessage(content: MessageBoardMessageDetail.DynamicMessageContent) {
    VerticalSpacer(AppTheme.dimens.spacingS)

    // Box children are stacked, so the column below is drawn over the background image and
    // anchored to its bottom-start corner.
    Box(
        modifier = Modifier
            .padding(horizontal = AppTheme.dimens.spacingXxl),
        contentAlignment = Alignment.BottomStart,
    ) {
        // Without a background image the Box shrinks to the size of the column it holds.
        content.backgroundImage?.let { background ->
            RemoteImage(
                url = background.url,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("message board detail dynamic message background image"),
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The bubble appears only when both the promotion and its shape are non-null; the
            // amount is fixed at 100 and the second argument is passed as null.
            content.promotion?.let { promotion ->
                promotion.shape?.let { shape ->
                    PromotionBubble(
                        PromotionBubbleUiState(
                            infoPrefixText = promotion.prefix,
                            infoText = promotion.value,
                            infoSuffixText = promotion.suffix,
                            amount = 100,
                            shape = shape,
                        ),
                        null,
                    )
                }
            }

            // Merging descendants makes accessibility services read the data volume row as a
            // single node instead of separate text fragments.
            content.dataVolume?.let { dataVolume ->
                Row(
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.spacingXs)
                        .semantics(mergeDescendants = true) {},
                    verticalAlignment = Alignment.Top,
                ) {
                    // All three styles use the primary colour and differ only in typography:
                    // regular body for the label, bold for the amount, caption for the unit.
                    val styles = DataVolumeTextStyles(
                        infoText = AppTheme.typography.body.copy(color = MessageBoardDetailTheme.colors.primary),
                        amount = AppTheme.typography.bodyBold.copy(color = MessageBoardDetailTheme.colors.primary),
                        unit = AppTheme.typography.caption.copy(color = MessageBoardDetailTheme.colors.primary),
                    )

                    // Each text part gets its own test tag, so tests can check the amount, the
                    // unit and the replacement text separately.
                    DataVolumeCard(
                        state = dataVolume,
                        styles = styles,
                        tags = DataVolumeViewTestTags(
                            actualAmount = "message board detail dynamic message data volume actual amount",
                            actualUnit = "message board detail dynamic message data volume actual unit",
                            replacementText = "message board detail dynamic message data volume replacement text",
                        ),
                    )
                }
            }

            // Laid out the same way as the data volume row, but with default test tags and a
            // trailing null argument.
            content.transferSpeed?.let { transferSpeed ->
                Row(
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.spacingXs)
                        .semantics(mergeDescendants = true) {},
                    verticalAlignment = Alignment.Top,
                ) {
                    TransferSpeedCard(
                        state = transferSpeed,
                        styles = TransferSpeedTypography(
                            infoText = AppTheme.typography.body.copy(color = MessageBoardDetailTheme.colors.primary),
                            speedUnit = AppTheme.typography.bodyBold.copy(color = MessageBoardDetailTheme.colors.primary),
                        ),
                        tags = TransferSpeedViewTestTags(),
                        null,
                    )
                }
            }
        }
    }

    VerticalSpacer(AppTheme.dimens.spacingL)

    // A null USP list renders nothing; the zero-based index is passed on, so the first USP reaches
    // UspDescriptionContent with index 0.
    content.usps?.forEachIndexed { index, usp ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.spacingXxl),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            renderAttachment(usp, index)
            VerticalSpacer(AppTheme.dimens.spacingS)
        }
    }

    Column(
        modifier = Modifier.padding(start = AppTheme.dimens.spacingXxl),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Without price data the card is still shown, with empty texts.
        val action = content.action
        // The action's url fills detailButtonLabel and its description fills price. Footnotes are
        // off, and onDetailClick is null, so this card gets no detail click handler.
        FairPriceViewModel(
            state = FairPriceUiState(
                fairPrice = FairPriceState(
                    tariffDescription = action?.tariffDescription ?: "",
                    detailButtonLabel = action?.url,
                    price = action?.description ?: "",
                    actionLabel = action?.label ?: "",
                ),
                bottomPadding = AppTheme.dimens.spacingM,
                showFootNotes = false,
                onDetailClick = null,
            ),
        )
    }
}

/**
 * Shows an image above HTML body text, centred horizontally; the image is always placed, with a
 * null url when detailImage is missing.
 */
@Composable
fun renderLegacyMessage(content: MessageBoardMessageDetail.LegacyMessageContent) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.spacingXxl),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RemoteImage(
            url = content.detailImage?.url,
            modifier = Modifier
                .fillMaxSize()
                .testTag("message board detail legacy message image"),
        )

        VerticalSpacer(AppTheme.dimens.spacingXs)

        // Link text is drawn at 0.75 of the surrounding font size in the link colour; the bottom
        // padding separates the body from the action button that follows.
        HtmlText(
            html = content.bodyHtml,
            linkStyle = defaultHtmlLinkStyle().copy(fontSize = 0.75.em, color = MessageBoardDetailTheme.colors.link),
            style = AppTheme.typography.paragraphSmall.copy(color = MessageBoardDetailTheme.colors.primary),
            modifier = Modifier
                .testTag("message board detail legacy message html text")
                .padding(bottom = AppTheme.dimens.spacingXl),
        )
    }
}

/**
 * Takes plain state and a callback instead of the view model, so any state source can drive the
 * content under ScreenTheme.
 */
@Composable
fun MessageBoardDetailContent(
    state: MessageBoardDetailState,
    onEvent: (MessageBoardDetailEvent) -> Unit,
) {
    ScreenTheme {
        renderDetail(
            state = state,
            onEvent = onEvent,
        )
    }
}

@Composable
fun renderDetail(state: MessageBoardDetailState, onEvent: (MessageBoardDetailEvent) -> Unit) {
    // The whole detail view scrolls as one column, and the scroll position is remembered across
    // recompositions.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // While the state has no message, the scroll column stays empty.
        state.message?.let { message ->
            Column(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.spacingXxl, vertical = AppTheme.dimens.spacingXs)
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // In Compose Text an explicit color parameter takes precedence over the style's
                // colour, so the title is drawn in titleAccent, not title.
                Text(
                    text = message.title.uppercase(),
                    modifier = Modifier
                        .testTag("message board detail title")
                        .align(Alignment.CenterHorizontally),
                    style = AppTheme.typography.title.copy(color = MessageBoardDetailTheme.colors.title),
                    color = MessageBoardDetailTheme.colors.titleAccent,
                    textAlign = TextAlign.Center,
                )

                VerticalSpacer(AppTheme.dimens.spacingXs)

                HtmlText(
                    html = message.description,
                    style = AppTheme.typography.paragraph.copy(color = MessageBoardDetailTheme.colors.primary),
                    modifier = Modifier
                        .testTag("message board detail html text")
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                )
            }

            // Dynamic content wins: legacy content is rendered only when dynamicMessageContent is
            // null, and if both are null neither is shown.
            message.dynamicMessageContent?.let { content ->
                renderMessage(content)
            } ?: run {
                message.legacyMessageContent?.let { content ->
                    renderLegacyMessage(content)
                }
            }

            // The button does not depend on the content type; clicking wraps the same action in
            // ActionClicked and passes it to onEvent.
            message.action?.let { action ->
                buttonLayout(
                    text = action.label,
                    testTag = "message board detail action button",
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimens.spacingXxl)
                        .fillMaxWidth(),
                    onClick = { onEvent(MessageBoardDetailEvent.ActionClicked(action)) },
                )
            }
        }
    }
}

@Composable
fun renderAttachment(
    usp: MessageBoardMessageDetail.DynamicMessageContent.Usp,
    index: Int
) {
    // The merged semantics make each USP row read as one accessible element.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
    ) {
        UspDescriptionContent(
            index = index,
            text = usp.description,
            additionalDescription = usp.additionalDescription,
        )
    }
}

@Composable
fun MessageBoardDetailScreen(viewModel: MessageBoardDetailViewModel) {
    // collectAsState subscribes to the state flow, and each new value triggers a recomposition
    // with the latest state.
    val state by viewModel.state.collectAsState()

    // The method reference sends every UI event straight to the view model's handleEvent.
    MessageBoardDetailContent(
        state = state,
        onEvent = viewModel::handleEvent,
    )
}
