/*
 * Renders the detail screen of a message board message in Compose. MessageBoardDetailView collects
 * the view model's UI state and passes it, together with the event handler, to
 * MessageBoardDetailScreen. That screen hands the body to ProgressLayout along with the content
 * state. The body shows the title and HTML description, then either the dynamic content or the
 * legacy content, and finally an optional action button. User input travels back only as
 * MessageBoardDetailEvent values sent through onEvent.
 */
package de.talvovio.meincongstar.features.messageboard.detail

import android.annotation.SuppressLint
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
import de.talvovio.meincongstar.core.ui.components.DataVolumeView
import de.talvovio.meincongstar.core.ui.components.FairPriceView
import de.talvovio.meincongstar.core.ui.components.TransferSpeedView
import obfuscated.FairPriceState
import de.talvovio.meincongstar.core.ui.components.fairprice.PriceAmount
import obfuscated.AppSurface
import obfuscated.AppText
import obfuscated.AppTheme
import de.talvovio.meincongstar.core.ui.components.ProgressLayout
import obfuscated.AppColors
import obfuscated.DataVolumeViewTestTags as DataVolumeTestTags
import obfuscated.DataVolumeViewTypography as DataVolumeTextStyles
import obfuscated.HtmlText
import obfuscated.MessageBoardDetailUiState
import obfuscated.MessageBoardMessageDetail.DynamicMessageContent as DetailDynamicContent
import obfuscated.MessageBoardMessageDetail.DynamicMessageContent.Usp as DetailUsp
import obfuscated.MessageBoardMessageDetail.LegacyMessageContent as DetailLegacyContent
import obfuscated.MessageImage
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import obfuscated.TransferSpeedViewTestTags
import obfuscated.TransferSpeedViewTypography as TransferSpeedTextStyles
import obfuscated.UspListItem
import obfuscated.VerticalSpacer
import obfuscated.defaultHtmlTextColors as defaultHtmlStyle

/**
 * Lays out dynamic content as three stacked parts: a Box with the optional background image and a
 * column of headline, data volume and transfer speed; one Column per USP; and the price block.
 * Each optional field is skipped when null, except the price.
 */
@Composable
fun MessageBoardDetailMessage(
    message: DetailDynamicContent,
) {
    // Large top spacing separates this block from the title and description column that
    // MessageBoardDetailBody emits just before it.
    VerticalSpacer(AppTheme.spacing.large)

    // Box draws its children in order, so the image emitted first lies beneath the column.
    // BottomStart places the column at the lower-left corner when the image is taller than the
    // column.
    Box(
        modifier = Modifier.padding(horizontal = AppTheme.spacing.screenHorizontal),
        contentAlignment = Alignment.BottomStart,
    ) {
        // image
        message.backgroundImage?.let {
            MessageImage(
                Modifier.fillMaxSize().testTag("message board detail dynamic message background image"),
                it.url,
            )
        }

        // root content
        Column {
            // headline
            message.promotion?.let { promotion ->
                promotion.shape?.let { details ->
                    PromotionTeaserView(
                        PromotionTeaser(promotion.prefix, promotion.value, promotion.suffix, 100, details),
                        null,
                    )
                }
            }

            // data volume node
            message.dataVolume?.let {
                // mergeDescendants makes accessibility services read the amount, unit and
                // replacement text as one node instead of separate fragments.
                Row(
                    modifier = Modifier
                        .padding(top = AppTheme.spacing.medium)
                        .semantics(mergeDescendants = true) {},
                ) {
                    // All three data volume text styles take the same theme text colour. Only
                    // their base typography differs: bold body, small body and caption.
                    val typography = AppTheme.typography
                    val colors = AppColors.current
                    DataVolumeView(
                        dataVolumeUiState = it,
                        dataVolumeViewTypography = DataVolumeTextStyles(
                            typography.bodyBold.copy(color = colors.text),
                            typography.bodySmall.copy(color = colors.text),
                            typography.caption.copy(color = colors.text),
                        ),
                        dataVolumeTestTags = DataVolumeTestTags(
                            tagAmount = "message board detail dynamic message data volume actual amount",
                            tagUnit = "message board detail dynamic message data volume actual unit",
                            tagReplacement = "message board detail dynamic message data volume replacement text"
                        ),
                    )
                }
            }

            // Transfer speed uses the same top padding and merged semantics as the data volume
            // row, with two text styles and default test tags. When both fields are set, both rows
            // appear, one after the other.
            message.transferSpeed?.let {
                Row(
                    modifier = Modifier
                        .padding(top = AppTheme.spacing.medium)
                        .semantics(mergeDescendants = true) {},
                ) {
                    val typography = AppTheme.typography
                    val colors = AppColors.current
                    TransferSpeedView(
                        it,
                        TransferSpeedTextStyles(
                            typography.bodyBold.copy(color = colors.text),
                            typography.bodySmall.copy(color = colors.text),
                        ),
                        TransferSpeedViewTestTags(),
                        Modifier,
                    )
                }
            }
        }
    }

    // The extra-large gap separates the image and headline block from the USP list below.
    VerticalSpacer(AppTheme.spacing.xxLarge)

    // forEachIndexed passes each USP's position, so the third item gets index 2. A null list
    // renders no USP rows at all.
    message.usps?.forEachIndexed { index, item ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.screenHorizontal),
        ) {
            MessageBoardDetailItem(
                item = item,
                index = index
            )
            VerticalSpacer(AppTheme.spacing.large)
        }
    }

    // price is always shown, missing values fall back to empty text
    Column(modifier = Modifier.padding(start = AppTheme.spacing.screenHorizontal)) {
        // With isHighlighted false and onInfoClick null, the price block is plain and offers no
        // info action. Its internal spacing is xLarge.
        val price = message.recurringPrice
        // The price block is rendered even when message.recurringPrice is null, giving an empty label,
        // value and unit, while hint stays null.
        FairPriceView(
            state = FairPriceState(
                priceAmount = PriceAmount(
                    label = price?.durationLabel ?: "",
                    hint = price?.originalPriceText,
                    value = price?.chargedWhole ?: "",
                    unit = price?.chargedFraction ?: "",
                ),
                spacing = AppTheme.spacing.xLarge,
                isHighlighted = false,
                onInfoClick = null,
            ),
        )
    }
}

/**
 * Renders legacy content as a horizontally centered column: the detail image, then the body HTML.
 * MessageImage is always emitted; when detailImage is null it receives a null url.
 */
@Composable
fun MessageBoardDetailLegacy(
    content: DetailLegacyContent,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacing.screenHorizontal),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        MessageImage(
            Modifier.fillMaxSize().testTag("message board detail legacy message image"),
            content.detailImage?.url,
        )

        VerticalSpacer(AppTheme.spacing.medium)

        val colors = AppColors.current
        // The HTML style is copied from the defaults with fontSize 0.75.em and the theme link
        // colour. The xxxLarge bottom padding leaves room before the action button that may follow
        // in the body.
        HtmlText(
            content.bodyHtml,
            Modifier
                .testTag("message board detail legacy message html text")
                .padding(bottom = AppTheme.spacing.xxxLarge),
            AppTheme.typography.body.copy(color = colors.text),
            defaultHtmlStyle().copy(fontSize = 0.75.em, linkColor = colors.link),
        )
    }
}

/**
 * Stateful entry point: collectAsState triggers recomposition on each new uiState emission. The
 * bound reference viewModel::handleEvent forwards every event to the view model.
 */
@Composable
fun MessageBoardDetailView(
    viewModel: MessageBoardDetailViewModel,
) {
    val uiState by viewModel.uiState.collectAsState()
    val onEvent = viewModel::handleEvent

    // Keeping the screen stateless lets it be driven with any state and callback, without a view
    // model.
    MessageBoardDetailScreen(uiState, onEvent)
}


@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun MessageBoardDetailScreen(
    state: MessageBoardDetailUiState,
    onEvent: (MessageBoardDetailEvent) -> Unit,
) {
    AppSurface {
        Box(modifier = Modifier.testTag("message board detail root")) {
            // ProgressLayout receives contentState and onEvent and gets the body as its trailing
            // content lambda. The skeleton slot is given an empty lambda.
            ProgressLayout(
                state = state.contentState,
                onEvent = onEvent,
                skeleton = {},
            ) {
                MessageBoardDetailBody(
                    state = state,
                    onEvent = onEvent,
                )
            }
        }
    }
}

@Composable
fun MessageBoardDetailBody(
    state: MessageBoardDetailUiState,
    onEvent: (MessageBoardDetailEvent) -> Unit,
) {
    // rememberScrollState keeps the scroll position across recompositions. The title, the dynamic
    // or legacy section and the action button all scroll together in one column.
    val scrollState = rememberScrollState()

    Column(modifier = Modifier.verticalScroll(scrollState)) {
        // While messageDetail is null, the scroll column stays empty.
        state.messageDetail?.let { message ->
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = AppTheme.spacing.screenHorizontal,
                        vertical = AppTheme.spacing.medium,
                    )
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {},
            ) {
                val typography = AppTheme.typography
                val colors = AppColors.current

                // The title is upper-cased before display, so "Neu" becomes "NEU". Kotlin's
                // uppercase() uses the invariant locale, so the result does not depend on the
                // device language.
                AppText(
                    Modifier
                        .testTag("message board detail title")
                        .align(Alignment.CenterHorizontally),
                    message.title.uppercase(),
                    typography.headline.copy(color = colors.headlineColor),
                    colors.primary,
                    textAlign = TextAlign.Center,
                )

                VerticalSpacer(AppTheme.spacing.medium)

                HtmlText(
                    message.description,
                    Modifier
                        .testTag("message board detail html text")
                        .align(Alignment.CenterHorizontally),
                    typography.bodyRegular.copy(color = colors.text),
                    textAlign = TextAlign.Center,
                )
            }

            // dynamic content takes precedence over legacy content
            val dynamicContent = message.dynamicMessageContent
            // When both dynamic and legacy content are null, only the title, the description and
            // the optional action button are shown.
            if (dynamicContent != null) {
                MessageBoardDetailMessage(dynamicContent)
            } else {
                message.legacyMessageContent?.let {
                    MessageBoardDetailLegacy(it)
                }
            }

            // The event carries both the url and the label of the action. The button is absent
            // when action is null.
            message.action?.let { action ->
                PrimaryButton(
                    action.label,
                    "message board detail action button",
                    Modifier
                        .padding(horizontal = AppTheme.spacing.screenHorizontal)
                        .fillMaxWidth(),
                    onClick = { onEvent(MessageBoardDetailEvent.ActionClicked(action.url, action.label)) },
                )
            }
        }
    }
}

/**
 * Wraps one USP in a full-width Row whose merged semantics make it a single accessibility node.
 * The index from the USP loop is passed unchanged to UspListItem.
 */
@Composable
fun MessageBoardDetailItem(
    item: DetailUsp,
    index: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
    ) {
        UspListItem(item.type, index, text = item.description)
    }
}
