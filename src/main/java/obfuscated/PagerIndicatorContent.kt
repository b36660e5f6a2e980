/*
 * Composes a message board: a pager over the state's pages, plus an indicator row when there is
 * more than one page. One remembered pager state drives both the pager and the indicators. Page
 * changes and indicator clicks are passed to onAction.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
internal fun PagerIndicatorContent(
    state: MessageBoardState,
    onAction: (MessageBoardAction) -> Unit,
    pageSpacing: Float,
) {
    val initialPage = state.initialPage
    val pages = state.pages
    // A null initial page starts the pager at page 0. The page count is read from pages.size.
    val pagerState = rememberMessagePagerState(initialPage ?: 0) { pages.size }
    // Created anew on each recomposition from the pager's current scroll position.
    val indicatorState = PageIndicatorState(pages.size, pagerState.scrollPosition())
    // Keyed on initialPage, so the initial scroll reruns only when that value changes, not on
    // every recomposition.
    LaunchedEffect(initialPage) {
        scrollToInitialPage(initialPage, pages, pagerState)
    }

    val currentPage = pagerState.currentPage.value
    // Reports a page change whenever the current page differs from the initial page.
    remember(currentPage) {
        val page = pagerState.currentPage.value
        // With a null initial page, every page is reported, including the first one. For example,
        // with initialPage 2, landing on page 2 reports nothing, while page 3 reports
        // PageChanged(3).
        if (initialPage == null || page != initialPage) {
            onAction(MessageBoardAction.Pager.PageChanged(page))
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .testTag("message board container"),
    ) {
        MessagePager(
            state = pagerState,
            modifier = Modifier.testTag("message board view pager"),
        ) { page ->
            MessageBoardPage(pagerState, pages, onAction, pageSpacing, page)
        }

        // A single page or no pages shows neither the spacer nor the indicator row.
        if (pages.size > 1) {
            VerticalSpacer(Dimens.spacing.pagerIndicatorTop)
            // Remembered with onAction as its key, so the forwarder is recreated only when the
            // callback changes.
            val onIndicatorClick = remember(onAction) {
                ActionForwarder(11, onAction)
            }
            val indicatorColors = MessageBoardDefaults.indicatorColors
            PageIndicatorRow(
                null,
                indicatorState,
                onIndicatorClick,
                indicatorColors.activeColor,
                indicatorColors.inactiveColor,
                PageIndicatorTags("message board indicator row", "message board box ", "message board indicator "),
            )
        }
    }
}
