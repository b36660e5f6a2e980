package de.talvovio.meincongstar.core.ui.pulltorefresh

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * The space the refresh indicator takes above the content.
 */
val FairPullRefreshIndicatorPadding = 40.dp

/**
 * The material pull-refresh indicator in the fair theme's colours.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FairPullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
) {
    PullRefreshIndicator(refreshing, state, modifier, backgroundColor, contentColor)
}

/**
 * Moves the content down with the pull, by at most maxOffset pixels, and keeps it there while
 * refreshing.
 */
@OptIn(ExperimentalMaterialApi::class)
fun Modifier.pullRefreshContentOffset(maxOffset: Float, refreshing: Boolean, state: PullRefreshState): Modifier =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        val offset = if (refreshing) maxOffset else (state.progress * maxOffset).coerceAtMost(maxOffset)
        layout(placeable.width, placeable.height) {
            placeable.place(0, offset.roundToInt())
        }
    }
