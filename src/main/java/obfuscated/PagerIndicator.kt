/*
 * Draws a centred row of page dots, one for each of state.pageCount pages, with the dot at
 * state.currentPage in selectedColor and the rest in unselectedColor. Tapping a dot only reports
 * its zero-based index through onPageChange, so the highlight moves only once the caller updates
 * state.currentPage. Each dot exposes its own accessibility label and selected flag, and style
 * supplies the test tags.
 */
package obfuscated

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import de.talvovio.meincongstar.R

@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    state: PagerIndicatorState,
    onPageChange: (Int) -> Unit,
    selectedColor: Color,
    unselectedColor: Color,
    style: PagerIndicatorStyle,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.dimens.indicatorRowHeight)
            .testTag(style.testTag),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Here it is this dot's zero-based index. Inside onFocusChanged it is the focus state
        // instead, but the clearAndSetSemantics block takes no parameter, so it there still means
        // the index.
        repeat(state.pageCount) {
            // The label is formatted with the one-based position and the total, so the second of
            // four dots gets 2 and 4.
            val indicatorSemantic =
                "${stringResource(R.string.pager_indicator_semantics, it + 1, state.pageCount)}"
            val focusState = remember { mutableStateOf(false) }

            // Padding comes before size and clip, so it spaces the dots apart while the clip and
            // the click target cover only the inner square; clickableArea reports this dot's
            // index.
            Box(
                Modifier
                    .onFocusChanged { focusState.value = it.isFocused }
                    .clearAndSetSemantics {
                        // Replaces any child semantics, so accessibility services see each dot as
                        // a single node.
                        contentDescription = indicatorSemantic
                        selected = state.currentPage == it
                    }
                    .padding(AppTheme.dimens.indicatorPadding)
                    .size(AppTheme.dimens.indicatorSize)
                    .clip(RoundedCornerShape(AppTheme.dimens.indicatorCornerRadius))
                    .clickableArea(onClick = { onPageChange(it) })
                    .testTag("${style.itemTestTagPrefix}$it")
            ) {
                // Every dot runs a 150 ms crossfade on any page change. When the page moves from 0
                // to 1, dot 0 fades to unselectedColor, dot 1 fades to selectedColor, and the
                // other dots fade between identical colours.
                AnimatedContent(
                    targetState = state.currentPage,
                    transitionSpec = { fadeIn(tween(150)) togetherWith fadeOut(tween(150)) },
                    label = "AnimatedContent"
                ) { selectedIndex ->
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(if (selectedIndex == it) selectedColor else unselectedColor)
                    )
                }
            }
        }
    }
}
