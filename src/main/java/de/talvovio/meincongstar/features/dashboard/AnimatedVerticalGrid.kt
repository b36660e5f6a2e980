package de.talvovio.meincongstar.features.dashboard

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import obfuscated.AnimatedVerticalGridScope
import obfuscated.AnimatedVerticalGridScopeImpl

/**
 * A lazy vertical grid whose items can span several cells.
 * Items of the same row share the row height recorded in their [RowHeightState].
 */
@Composable
fun AnimatedVerticalGrid(
    numColumns: Int,
    paddingBetweenRows: Dp,
    paddingBetweenItems: Dp,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    state: LazyGridState = rememberLazyGridState(),
    animationEnabled: Boolean = true,
    content: AnimatedVerticalGridScope.() -> Unit
) {
    // without animation the size change is applied immediately
    val animationDuration = if (animationEnabled) tween<Float>().durationMillis else 0

    // Including content in the keys resets the row counters whenever the content lambda changes,
    // so row grouping starts again from zero.
    val scope = remember(numColumns, animationEnabled, content) {
        AnimatedVerticalGridScopeImpl(numColumns, animationEnabled)
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(numColumns),
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(tween(durationMillis = animationDuration)),
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(paddingBetweenRows),
        horizontalArrangement = Arrangement.spacedBy(paddingBetweenItems)
    ) {
        // The grid builder runs again on each change, so the scope is pointed at the current
        // builder before content adds its items.
        scope.internalScope = this
        scope.content()
    }
}

/**
 * Adds an item that spans [cells] cells of the grid.
 *
 * Key can be super important here. Grid items are identified by key
 * which is why adding one item can cause a lot of re-measuring, re-composing and
 * re-drawing.
 * So make sure to use keys that identify your items!
 */
@OptIn(ExperimentalFoundationApi::class)
fun AnimatedVerticalGridScope.item(
    key: String,
    cells: Int,
    content: @Composable (Modifier) -> Unit
) {
    val scope = this as AnimatedVerticalGridScopeImpl
    val columns = scope.columns
    // An item wider than the grid could never fit in any row, so it is rejected before any row
    // bookkeeping changes.
    require(cells <= columns) { "Can't add an item with $cells cells to a grid with $columns columns!" }

    // if we know that this item is going to be too big for the remaining cells of the current row
    // create a new row
    if (scope.currentlyOcccupiedCellsInCurrentRow + cells > columns) {
        // Starting a fresh RowHeightState here gives the new row its own height record, so heights
        // measured in the previous row do not leak into it.
        scope.currentlyOcccupiedCellsInCurrentRow = 0
        scope.sizeInformationForCurrentRow = RowHeightState()
    }
    scope.currentlyOcccupiedCellsInCurrentRow += cells

    // Captured now, because the item content is composed later, after the scope has already moved
    // on to later rows.
    val rowState = scope.sizeInformationForCurrentRow
    scope.internalScope.item(
        key,
        span = {
            GridItemSpan(cells)
        }, content = {
            Box(
                modifier = Modifier
                    .let {
                        // Placement animation is only added when enabled, which keeps item moves
                        // instant in the non-animated case.
                        if (scope.animationEnabled)
                            it.animateItemPlacement(tween())
                        else
                            it
                    }
            ) {
                content(
                    Modifier
                        .forceRowHeight(
                            state = rowState,
                            key = key)
                        .fillMaxWidth()
                )
            }
        })
}

// records the height of this item in the row state and measures it with the row's height
private fun Modifier.forceRowHeight(
    state: RowHeightState,
    key: String
): Modifier = layout { measurable, constraints ->

    val itemHeight = measurable.maxIntrinsicHeight(constraints.maxWidth)

    // Every measure pass adds or overwrites this item's entry, so the row keeps one height per key
    // and the latest measurement replaces the old one.
    state.rowHeights.value = state.rowHeights.value + (key to itemHeight)

    // When the row state has no highest cell yet, the item falls back to its own intrinsic height;
    // otherwise every item in the row is pinned to that shared height.
    val itemsHeight = state.maxHeight.value ?: itemHeight
    val placeable = measurable.measure(
        constraints.copy(
            minHeight = itemsHeight,
            maxHeight = itemsHeight))

    layout(placeable.width, placeable.height) {
        placeable.place(0, 0)
    }
}
