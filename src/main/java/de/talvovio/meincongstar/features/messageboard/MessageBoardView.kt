/*
 * Renders a horizontally paged message board of cards, with a row of page indicator dots below,
 * from a MessageBoardUiState, and reports user actions as MessageBoardViewEvent values. The entry
 * composable takes the view model from LocalBaseScreen, collects its uiState and reloads the board
 * on resume. The stateless overload only wraps MessageBoardContent in a themed Surface.
 * MessageBoardContent keeps the pager and uiState.currentPage in step both ways: a new state page
 * scrolls the pager, and a settled swipe is sent back as OnMessageBoardPageChange. Each page shows
 * a Message card whose text width depends on which images the message carries.
 */
package de.talvovio.meincongstar.features.messageboard

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import de.talvovio.meincongstar.core.ui.LocalBaseScreen
import de.talvovio.meincongstar.core.ui.components.LifecycleEvent
import de.talvovio.meincongstar.core.ui.components.RoundedCornerHeadline
import de.talvovio.meincongstar.core.ui.components.Spacer
import de.talvovio.meincongstar.core.ui.components.customClickable
import de.talvovio.meincongstar.core.ui.components.pagerSemantics
import de.talvovio.meincongstar.core.ui.AppTheme
import obfuscated.HtmlText
import kotlin.math.absoluteValue

/**
 * Wires the view model to the stateless overload below; every recomposition reads the latest
 * collected uiState.
 */
@Composable
fun MessageBoardView() {
    val baseScreen = LocalBaseScreen.current
    val messageBoardViewModel by baseScreen.viewModels<MessageBoardViewModel>()
    val state: MessageBoardUiState by messageBoardViewModel.uiState.collectAsState()

    MessageBoardView(state, messageBoardViewModel::handleEvent)

    // Loading is tied to ON_RESUME rather than to composition, so coming back to the screen
    // fetches the board again.
    LifecycleEvent(Lifecycle.Event.ON_RESUME) {
        messageBoardViewModel.loadMessageBoard()
    }
}

/**
 * Takes state and callback as parameters, so it renders any given MessageBoardUiState without a
 * view model.
 */
@Composable
fun MessageBoardView(
    uiState: MessageBoardUiState,
    onEvent: (MessageBoardViewModel.MessageBoardViewEvent) -> Unit
) {
    Surface(
        color = MessageBoardTheme.colors.background
    ) {
        MessageBoardContent(uiState, onEvent)
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun Message(
    messageBoardMessage: MessageBoardMessage,
    onEvent: (MessageBoardViewModel.MessageBoardViewEvent) -> Unit,
    index: String
) {
    val dimensions = AppTheme.dimensions
    // A plain Float in dp units covering both sides of the Column's contentPadding, subtracted
    // from the text width below.
    val horizontalPadding = 2 * dimensions.contentPadding.value
    // This is the full screen width, not the card's width, so the ratio is taken of the screen
    // even though the card is inset by screenPadding.
    val screenWidthInDp = LocalConfiguration.current.screenWidthDp.toDouble()

    val backgroundImage = messageBoardMessage.backgroundImage
    val teaserImage = messageBoardMessage.teaserImage
    val contentWidthRatio = messageBoardMessage.contentWidthRatio

    // The text takes the configured share of the screen only when a background image is shown,
    // otherwise it leaves room for a teaser image if there is one
    val widthRatio = if (backgroundImage != null && contentWidthRatio != null) {
        contentWidthRatio
    } else if (teaserImage != null) {
        0.65
    } else {
        1.0
    }

    // Column padding is applied before width, so the padding sits outside this width; for example,
    // a 400dp screen, ratio 0.65 and a 16dp contentPadding give 400 × 0.65 − 32 = 228dp of text
    // width.
    val textWidth = screenWidthInDp * widthRatio - horizontalPadding

    val colors = MessageBoardTheme.colors
    // Padding comes before border, so the border is drawn inside the screen padding; aspectRatio
    // then derives the card height from the remaining width.
    val surfaceModifier = Modifier
        .padding(horizontal = dimensions.screenPadding)
        .aspectRatio(2.3263888f)
        .border(dimensions.borderWidth, colors.messageBorder, RoundedCornerShape(dimensions.cardCornerRadius))
        .customClickable(false, null) {
            // The whole card reports the tapped message; what a click does is decided by
            // handleEvent.
            onEvent(MessageBoardViewModel.MessageBoardViewEvent.OnMessageClick(messageBoardMessage))
        }
        .testTag("message board inner box $index")
    Box(
        modifier = surfaceModifier
    ) {
        // Drawn first, so the text Column and teaser image stack on top of it; Crop fills the card
        // and trims whatever overflows.
        messageBoardMessage.backgroundImage?.let { messageBoardBackgroundImage ->
            GlideImage(
                model = messageBoardBackgroundImage.url,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("message board background image $index")
            )
        }

        // CenterStart keeps the text on the left, leaving the right side free for the teaser image
        // when textWidth is reduced.
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(dimensions.contentPadding)
                .width(textWidth.dp)
        ) {
            RoundedCornerHeadline(
                Modifier.testTag("message board title $index"),
                messageBoardMessage.title.uppercase(),
                AppTheme.typography.headline.copy(
                    color = colors.titleText,
                    lineHeight = dimensions.titleLineHeight.value.sp
                ),
                colors.titleBackground,
                2,
                TextOverflow.Ellipsis
            )

            Spacer(dimensions.titleSpacing)

            // Description is capped at three lines with an ellipsis, so long text can't grow past
            // the fixed card height.
            HtmlText(
                messageBoardMessage.description,
                AppTheme.typography.body.copy(color = colors.descriptionText),
                modifier = Modifier.testTag("message board description $index"),
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
        }

        if (teaserImage != null) {
            // Padding follows size, so the image itself gets 100dp minus twice contentPadding,
            // placed at the card's right edge.
            GlideImage(
                model = teaserImage.url,
                contentDescription = null,
                modifier = Modifier
                    .size(100.dp)
                    .align(Alignment.CenterEnd)
                    .padding(dimensions.contentPadding)
                    .testTag("message board teaser image $index")
            )
        }
    }
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
fun MessageBoardContent(
    uiState: MessageBoardUiState,
    onEvent: (MessageBoardViewModel.MessageBoardViewEvent) -> Unit
) {
    val currentPageUiState = uiState.currentPage
    val messageBoardMessages = uiState.messageBoardMessages
    // The page count is read from the list through the lambda; initialPage only matters when the
    // state is first created, with no current page defaulting to 0.
    val pagerState = rememberPagerState(initialPage = currentPageUiState ?: 0) { messageBoardMessages.size }

    // Re-runs whenever the state's page changes; an index past the end of the list, for instance
    // after the list shrank, is ignored rather than scrolled to.
    LaunchedEffect(currentPageUiState) {
        currentPageUiState?.let { index ->
            if (index < messageBoardMessages.size) {
                pagerState.scrollToPage(index)
            }
        }
    }

    // Keyed on settledPage, so the block runs on first composition and again after each swipe
    // comes to rest. With currentPage null the initial page 0 is reported at once; with
    // currentPage 2 and a swipe settling on 3, page 3 is sent. A page equal to the state's page is
    // not sent again, so echoing a state change back does not loop.
    remember(pagerState.settledPage) {
        val page = pagerState.settledPage
        if (currentPageUiState == null || page != currentPageUiState) {
            onEvent(MessageBoardViewModel.MessageBoardViewEvent.OnMessageBoardPageChange(page))
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("message board container")
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .testTag("message board view pager")
                .pagerSemantics(pagerState)
        ) { pageNumber ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer {
                        // Calculate the offset for the current page from the scroll position.
                        // We use the absolute value which allows us to mirror
                        // any effects for both directions
                        val pageOffset = (pagerState.currentPage - pageNumber) +
                                pagerState.currentPageOffsetFraction

                        // Fade out and shrink slightly as the page moves away
                        alpha = 1f - pageOffset.absoluteValue.coerceIn(0f, 1f)
                        // Scale is capped at 0.05, so pages shrink to at most 95%; e.g.
                        // currentPage 1 with offset fraction 0.3 gives page 2 an offset of −0.7,
                        // alpha 0.3 and scale 0.95.
                        scaleX = 1f - pageOffset.absoluteValue.coerceIn(0f, .05f)
                        scaleY = 1f - pageOffset.absoluteValue.coerceIn(0f, .05f)
                    }
                    .testTag("message board outer box $pageNumber")
            ) {
                // The index is passed as a string only to build the card's test tags.
                Message(messageBoardMessages[pageNumber], onEvent, pageNumber.toString())
            }
        }

        // An empty board gets no gap, and the indicator row below is empty as well.
        if (messageBoardMessages.isNotEmpty()) {
            Spacer(8.dp)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("message board indicator row"),
            horizontalArrangement = Arrangement.Center
        ) {
            // One dot per message; talkIteration is the 1-based number used in the dot's content
            // description.
            repeat(messageBoardMessages.size) { iteration ->
                val talkIteration = iteration + 1
                Box(
                    modifier = Modifier
                        .padding(AppTheme.dimensions.indicatorPadding)
                        .size(8.dp, 8.dp)
                        .clip(RoundedCornerShape(AppTheme.dimensions.indicatorCornerRadius))
                        .customClickable(false, null) {
                            // A dot tap does not scroll the pager directly; the pager moves only
                            // when uiState.currentPage changes and the LaunchedEffect above
                            // scrolls to it.
                            onEvent(MessageBoardViewModel.MessageBoardViewEvent.OnMessageBoardPageChange(iteration))
                        }
                        .testTag("message board box $iteration")
                        .semantics { contentDescription = "Punkt $talkIteration" }
                ) {
                    // Every dot animates on each change of currentPage, but only dots whose colour
                    // changes look different; moving forward slides the new content in from above
                    // and the old out downwards, and moving back does the reverse.
                    AnimatedContent(
                        pagerState.currentPage,
                        transitionSpec = {
                            if (initialState < targetState) {
                                slideInVertically { -it } togetherWith slideOutVertically { it }
                            } else {
                                slideInVertically { it } togetherWith slideOutVertically { -it }
                            }
                        },
                        label = "AnimatedContent"
                    ) { targetPage ->
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    if (targetPage == iteration) MessageBoardTheme.colors.indicatorSelected else MessageBoardTheme.colors.indicator
                                )
                                .testTag("message board indicator $iteration")
                        )
                    }
                }
            }
        }
    }
}
