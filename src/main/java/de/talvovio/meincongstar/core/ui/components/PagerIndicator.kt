package de.talvovio.meincongstar.core.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import obfuscated.AppTheme
import obfuscated.IndicatorTestTags
import obfuscated.PagerIndicatorState

/**
 * A row of page indicators, one per page of [pagerIndicatorState].
 *
 * @param pagerIndicatorState used to store the properties of your [PagerIndicator]
 * @param onPageChange called with the index of the clicked indicator
 * @param modifier used to modify the style of the [PagerIndicator] like alignment, size, etc...
 * @param indicatorColor the color of the indicator of the current page
 * @param boxBackgroundColor the color of the indicators of the other pages
 * @param pagerIndicatorTestTag the test tags of the row and its indicators
 */
@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    pagerIndicatorState: PagerIndicatorState,
    onPageChange: (Int) -> Unit,
    indicatorColor: Color,
    boxBackgroundColor: Color,
    pagerIndicatorTestTag: IndicatorTestTags,
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.spacing.indicatorRowHeight)
            .testTag(pagerIndicatorTestTag.rowTag)
    ) {
        // Pages are zero-based, and a pageCount of 0 renders an empty row.
        for (page in 0 until pagerIndicatorState.pageCount) {
            // The spoken label is one-based, so page 0 is announced as 1.
            val indicatorCount = page + 1

            val semanticsString = stringResource(
                R.string.pager_indicator_semantics,
                indicatorCount
            )

            // Padding comes before the clip and clickable, so the gaps between indicators don't
            // respond to clicks.
            Box(
                modifier = Modifier
                    .padding(AppTheme.spacing.indicatorPadding)
                    .size(AppTheme.spacing.indicatorSize, AppTheme.spacing.indicatorSize)
                    .clip(RoundedCornerShape(AppTheme.spacing.indicatorCornerRadius))
                    .clickable {
                        // Passes the zero-based page, not the one-based label number.
                        onPageChange(page)
                    }
                    .testTag(pagerIndicatorTestTag.indicatorBoxTag + page)
                    .semantics {
                        contentDescription = semanticsString
                    }
            ) {

                // slides the indicator up or down depending on the direction of the page change
                AnimatedContent(
                    targetState = pagerIndicatorState.currentPage,
                    transitionSpec = {
                        if (initialState < targetState) {
                            // Every box animates on each page change, even ones whose colour stays
                            // the same. Going forward, new content enters from above and old
                            // content leaves below.
                            slideInVertically { height -> -height } togetherWith
                                    slideOutVertically { height -> height }
                        } else {
                            // Going back reverses it: new content enters from below and old
                            // content leaves above.
                            slideInVertically { height -> height } togetherWith
                                    slideOutVertically { height -> -height }
                        }
                    },
                    label = "AnimatedContent"
                ) { selectedPage ->
                    val activeOrInactiveColor =
                        if (selectedPage == page) indicatorColor else boxBackgroundColor

                    // Only the selected box gets the " current" suffix, e.g. prefix + "1 current",
                    // so tests can find the active page.
                    val tag = if (selectedPage == page) {
                        pagerIndicatorTestTag.indicatorTag + page + " current"
                    } else {
                        pagerIndicatorTestTag.indicatorTag + page
                    }

                    // Fills the outer box, whose clip gives it the rounded corners.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = activeOrInactiveColor)
                            .testTag(tag)
                    )
                }
            }
        }
    }
}
