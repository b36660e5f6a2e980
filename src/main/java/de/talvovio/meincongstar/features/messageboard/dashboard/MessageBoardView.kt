/*
 * Renders a horizontally paged carousel of message-board cards from a view model's UI state, with
 * a placeholder skeleton while the state is loading. MessageBoardView gets the view model through
 * the current screen, collects its state and passes it to MessageBoardContent, which sends page
 * changes and card clicks back as view events. The pager and the state's page index are synced
 * both ways: a new index in the state scrolls the pager, and a newly settled page is reported back
 * unless it already matches. Each page draws one Message card, and computeIntrinsicHeight gives
 * the whole block a height derived from the card's fixed aspect ratio.
 */
package de.talvovio.meincongstar.features.messageboard.dashboard

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import de.talvovio.meincongstar.core.ui.LocalScreen
import de.talvovio.meincongstar.core.ui.viewModels
import de.talvovio.meincongstar.core.ui.components.PromotionLabel
import de.talvovio.meincongstar.core.ui.components.PagerIndicator
import de.talvovio.meincongstar.core.ui.components.RoundedCornerHeadline
import de.talvovio.meincongstar.core.ui.components.SpacerColumn
import de.talvovio.meincongstar.core.ui.components.pagerModifier
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.SkeletonLayout
import de.talvovio.meincongstar.core.util.html.Html
import kotlin.math.abs
import obfuscated.FairTheme
import obfuscated.MessageBoardMessage
import obfuscated.MessageBoardTheme
import obfuscated.MessageBoardUiState
import obfuscated.PagerIndicatorState
import obfuscated.IndicatorTestTags

/**
 * Height in dp for the skeleton, passed to SkeletonLayout as its default skeleton height.
 */
private val skeletonHeight = 180f

/**
 * The block is given the full screen width, so computeIntrinsicHeight works from that width.
 * showContent is true only when there is at least one message.
 */
@OptIn(ExperimentalFoundationApi::class)
@SuppressLint("RememberReturnType")
@Composable
internal fun MessageBoardContent(
    uiState: MessageBoardUiState,
    modifier: Modifier = Modifier,
    onEvent: (MessageBoardViewModel.MessageBoardViewEvent) -> Unit,
) {
    SkeletonLayout(
        showSkeleton = uiState.loading,
        showContent = uiState.messages.isNotEmpty(),
        modifier = modifier.width(
            LocalConfiguration.current.screenWidthDp.dp
        ).computeIntrinsicHeight(),
        defaultSkeletonHeight = skeletonHeight.dp,
        skeleton = { skeletonModifier ->
            Column(modifier = skeletonModifier) {
                // The skeleton uses fixed sample text instead of message data, so it can be drawn
                // before any message exists.
                RoundedCornerHeadline(
                    Modifier,
                    "A very long title like this one for example",
                    FairTheme.typography.headline,
                    MessageBoardTheme.colors.headlineBackground,
                    2,
                    TextOverflow.Ellipsis,
                )

                SpacerColumn(FairTheme.dimens.smallSpacing)

                Text(
                    text = "A very long description like this one for example",
                )
            }
        },
    ) { contentModifier ->
        Surface(
            modifier = contentModifier,
            color = MessageBoardTheme.colors.background,
        ) {
            // pageIndex may be null; the pager then starts on page 0.
            val currentPageUiState = uiState.pageIndex
            val messageBoardMessages = uiState.messages
            // initialPage only matters when the pager state is first created; later changes to
            // pageIndex reach the pager through the LaunchedEffect below. pageCount reads the
            // message list from this composition.
            val pagerState = rememberPagerState(
                initialPage = currentPageUiState ?: 0,
                pageCount = {
                    messageBoardMessages.size
                },
            )
            // Rebuilt on every recomposition from the pager's current page, so the indicator
            // follows swipes as well as state changes.
            val indicatorState = PagerIndicatorState(messageBoardMessages.size, pagerState.currentPage)

            // Restarts whenever pageIndex changes. A null index is ignored, and so is an
            // out-of-range one: with 3 messages, index 3 does not scroll.
            LaunchedEffect(key1 = currentPageUiState) {
                currentPageUiState?.let { pageIndex ->
                    if (pageIndex < messageBoardMessages.size) {
                        pagerState.scrollToPage(pageIndex)
                    }
                }
            }

            // Report the settled page once per change, unless it is already the state's page
            remember(pagerState.settledPage) {
                // Example: the state holds page 0 and the user swipes to page 2, so settledPage
                // becomes 2 and PageChange(2) is sent. If the state then reports page 2, the
                // equality check stops a second event.
                pagerState.settledPage.let { currentPage ->
                    if (currentPage != currentPageUiState) {
                        onEvent(MessageBoardViewModel.MessageBoardViewEvent.PageChange(currentPage))
                    }
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("message board container"),
            ) {
                // Page numbers run from 0 to size minus 1 because pageCount is the message count,
                // so the list lookup below stays in range.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .testTag("message board view pager")
                        .pagerModifier(pagerState),
                ) { pageNumber: Int ->
                    Box(
                        modifier = Modifier
                            .padding(horizontal = FairTheme.dimens.pagePadding)
                            .fillMaxWidth()
                            .graphicsLayer {
                                // Example: currentPage 1, fraction 0.3 and page 2 give an offset
                                // of -0.7. That yields alpha 0.3 and scale 0.95, while the centred
                                // page with offset 0 stays fully opaque at scale 1.
                                val pageOffset =
                                    (pagerState.currentPage - pageNumber) + pagerState.currentPageOffsetFraction

                                alpha = 1 - abs(pageOffset).coerceIn(0f, 1f)
                                // Clamping to 0.05 means a page never shrinks below 95% of its
                                // size, however far away it is.
                                scaleX = 1 - (abs(pageOffset).coerceIn(0f, 0.05f))
                                scaleY = 1 - (abs(pageOffset).coerceIn(0f, 0.05f))
                            }
                            .testTag("message board outer box $pageNumber")
                    ) {
                        Message(
                            messageBoardMessage = messageBoardMessages[pageNumber],
                            onEvent = onEvent,
                            index = "$pageNumber",
                        )
                    }
                }

                // Skips the gap above the indicator when there are no pages.
                if (messageBoardMessages.isNotEmpty()) {
                    SpacerColumn(FairTheme.dimens.mediumSpacing)
                }

                // Indicator taps are only sent as PageChange events and do not scroll the pager
                // directly. The pager moves only if the view model then changes pageIndex, which
                // triggers the LaunchedEffect above.
                PagerIndicator(
                    pagerIndicatorState = indicatorState,
                    onPageChange = {
                        onEvent(MessageBoardViewModel.MessageBoardViewEvent.PageChange(it))
                    },
                    indicatorColor = MessageBoardTheme.colors.indicatorActive,
                    boxBackgroundColor = MessageBoardTheme.colors.indicatorInactive,
                    pagerIndicatorTestTag = IndicatorTestTags(
                        "message board indicator row",
                        "message board box ",
                        "message board indicator ",
                    ),
                )
            }
        }
    }
}

/**
 * Entry point that connects MessageBoardContent to the screen's MessageBoardViewModel.
 */
@Composable
internal fun MessageBoardView(modifier: Modifier = Modifier) {
    val screen = LocalScreen.current

    val viewModel: MessageBoardViewModel by screen.viewModels()

    // Every new state emitted by the view model recomposes the content with the new messages and
    // page index.
    val uiState by viewModel.uiState.collectAsState()

    MessageBoardContent(
        uiState = uiState,
        modifier = modifier,
        onEvent = viewModel::handleEvent,
    )
}

/**
 * Draws one message card with an optional badge, background image, teaser image, title and HTML
 * description. A tap on the card sends ItemClick with this message.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun Message(
    messageBoardMessage: MessageBoardMessage,
    onEvent: (MessageBoardViewModel.MessageBoardViewEvent) -> Unit,
    index: String,
) {
    val dimens = FairTheme.dimens
    val colors = MessageBoardTheme.colors
    val currentConfiguration = LocalConfiguration.current
    // minPadding covers content padding on both sides. Example with a 400dp screen and an assumed
    // 16dp contentPadding: with no background image and a teaser image, the text column is 400 ×
    // 0.65 − 32 = 228dp. A message with a background image but a null textMaxWidth falls through
    // to the teaser rule.
    val minPadding = 2 * dimens.contentPadding
    // The message's own ratio only applies when it has a background image
    val width =
        currentConfiguration.screenWidthDp * (
            messageBoardMessage.backgroundImage?.let { messageBoardMessage.textMaxWidth }
                ?: if (messageBoardMessage.teaserImage != null) 0.65 else 1.0
            ) - minPadding.value

    // Clearing semantics merges the whole card into one description, with the badge text first
    // when present. Example: badge "New", title "A" and description "B" give "New, A, B".
    Box(
        modifier = Modifier
            .clearAndSetSemantics {
                contentDescription =
                    messageBoardMessage.badge?.let { title ->
                        "$title, ${messageBoardMessage.title}, ${messageBoardMessage.description}"
                    } ?: "${messageBoardMessage.title}, ${messageBoardMessage.description}"
            }
    ) {
        // The card below is pushed down by labelOffset, which leaves room at the top for this
        // label.
        messageBoardMessage.badge?.let {
            PromotionLabel(it, Modifier.align(Alignment.TopEnd))
        }

        // The card's aspect ratio uses the same constant as minIntrinsicHeight, so the two must
        // change together. Clip comes before border and clickable so the border, the content and
        // the click area all follow the rounded shape.
        Box(
            modifier = Modifier
                .padding(top = dimens.labelOffset)
                .aspectRatio(2.3263888f)
                .clip(RoundedCornerShape(dimens.cornerRadius))
                .border(dimens.borderWidth, colors.border, RoundedCornerShape(dimens.cornerRadius))
                .clickable {
                    onEvent(MessageBoardViewModel.MessageBoardViewEvent.ItemClick(messageBoardMessage))
                }
                .testTag("message board inner box $index"),
        ) {
            // Crop fills the whole card with the image and cuts off any overflow instead of
            // letterboxing.
            messageBoardMessage.backgroundImage?.let {
                GlideImage(
                    model = it.url,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("message board background image $index"),
                    contentScale = ContentScale.Crop,
                )
            }

            // requiredWidth applies the computed width even when it differs from the parent's
            // constraints. This keeps the text to the left of a teaser image.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .requiredWidth(width.dp)
                    .padding(dimens.contentPadding),
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is shown in upper case and cut to two lines with an ellipsis.
                RoundedCornerHeadline(
                    Modifier.testTag("message board title $index"),
                    messageBoardMessage.title.uppercase(),
                    FairTheme.typography.headline.copy(
                        color = colors.headlineText,
                        lineHeight = dimens.headlineLineHeight.value.sp,
                    ),
                    colors.headlineBackground,
                    2,
                    TextOverflow.Ellipsis,
                )

                SpacerColumn(dimens.smallSpacing)

                // The description is passed as HTML and limited to three lines.
                Html(
                    messageBoardMessage.description,
                    Modifier.testTag("message board description $index"),
                    FairTheme.typography.body.copy(color = colors.descriptionText),
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // The teaser image sits at the end of the card, vertically centred, beside the text
            // column.
            messageBoardMessage.teaserImage?.let {
                GlideImage(
                    model = it.url,
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimens.teaserImageSize)
                        .align(Alignment.CenterEnd)
                        .padding(dimens.contentPadding)
                        .testTag("message board teaser image $index"),
                )
            }
        }
    }
}

// Measures unchanged, but reports a height derived from the message card's aspect ratio plus spacing
private fun Modifier.computeIntrinsicHeight(): Modifier = this.then(
    object : LayoutModifier {
        // Measures and places the child exactly as given; this modifier only changes the intrinsic
        // height.
        override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
            val placeable = measurable.measure(constraints)
            return layout(placeable.width, placeable.height) {
                placeable.place(0, 0)
            }
        }

        // Returns two medium spacings plus page padding plus the card height for this width,
        // ignoring the child's own intrinsic height. Example in px: width 1080, mediumSpacing 24
        // and pagePadding 40 give 24 + 24 + 40 + 464.24 = 552.24, which toInt truncates to 552.
        override fun IntrinsicMeasureScope.minIntrinsicHeight(
            measurable: IntrinsicMeasurable,
            width: Int,
        ): Int {
            val dimens = FairTheme.dimens
            return (
                dimens.mediumSpacing.toPx() + dimens.mediumSpacing.toPx() + dimens.pagePadding.toPx() +
                    width / 2.3263888f
                ).toInt()
        }
    }
)
