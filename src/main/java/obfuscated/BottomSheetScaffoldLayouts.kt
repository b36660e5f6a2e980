/*
 * Lays out a screen with a bottom sheet and draws that sheet. showTabContent hands four slots (top
 * bar, body wrapped in a Surface, sheet and snackbar host) to one Layout measured by
 * SheetLayoutMeasurePolicy, which is built from the sheet state and an offset supplier.
 * SheetSurface draws the sheet as a Surface dragged vertically through
 * sheetState.anchoredDraggableState, with anchors taken from its measured height. Swiping, nested
 * scrolling and the drag handle's expand and collapse actions all drive the same sheetState,
 * launching its suspend calls in one remembered coroutine scope.
 */
package obfuscated

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.internal.DraggableAnchors
import androidx.compose.material3.internal.anchoredDraggable
import androidx.compose.material3.internal.draggableAnchors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.launch

@Composable
fun showTabContent(
    modifier: Modifier,
    topBar: (@Composable () -> Unit)?,
    body: @Composable () -> Unit,
    bottomSheet: @Composable () -> Unit,
    snackbarHost: @Composable () -> Unit,
    sheetOffset: () -> Float,
    sheetState: SheetState,
    containerColor: Color,
    contentColor: Color
) {
    // A missing top bar becomes an empty slot, so the list always holds four entries in this order
    // and each slot keeps its position.
    val contents = listOf<@Composable () -> Unit>(
        topBar ?: {},
        {
            Surface(
                modifier = modifier,
                color = containerColor,
                contentColor = contentColor,
                content = body
            )
        },
        bottomSheet,
        snackbarHost
    )
    // Keyed on both inputs, the policy is rebuilt only when the offset lambda or the sheet state
    // instance changes.
    val measurePolicy = remember(sheetOffset, sheetState) {
        SheetLayoutMeasurePolicy(sheetState, sheetOffset)
    }
    Layout(contents = contents, measurePolicy = measurePolicy)
}

@Composable
fun SheetSurface(
    sheetState: SheetState,
    peekHeight: Dp,
    maxWidth: Dp,
    swipeEnabled: Boolean,
    shape: Shape,
    containerColor: Color,
    contentColor: Color,
    tonalElevation: Dp,
    shadowElevation: Dp,
    dragHandle: (@Composable () -> Unit)?,
    content: @Composable ColumnScope.() -> Unit
) {
    val scope = rememberCoroutineScope()
    val orientation = Orientation.Vertical
    // Converted once here with the current density, because the PartiallyExpanded anchor below
    // works in pixels.
    val peekHeightPx = with(LocalDensity.current) { peekHeight.toPx() }
    // Nested scrolling only takes part in the sheet's drag while swiping is enabled
    val nestedScrollModifier = if (swipeEnabled) {
        Modifier.nestedScroll(
            remember(sheetState.anchoredDraggableState) {
                SheetNestedScrollConnection(sheetState) { velocity ->
                    scope.launch { sheetState.settle(velocity) }
                }
            }
        )
    } else {
        Modifier
    }
    // The minimum height keeps the sheet at least peekHeight tall, so at the PartiallyExpanded
    // anchor the whole peek area is filled.
    Surface(
        modifier = Modifier
            .widthIn(max = maxWidth)
            .fillMaxWidth()
            .requiredHeightIn(min = peekHeight)
            .then(nestedScrollModifier)
            .draggableAnchors(sheetState.anchoredDraggableState, orientation) { sheetSize, constraints ->
                val layoutHeight = constraints.maxHeight.toFloat()
                // Example: layout 2000 px, peek 300 px and sheet 1200 px give PartiallyExpanded
                // 1700, Expanded 800 and Hidden 2000; a 2500 px sheet is clamped to Expanded 0.
                val anchors = DraggableAnchors {
                    SheetValue.PartiallyExpanded at layoutHeight - peekHeightPx
                    SheetValue.Expanded at maxOf(layoutHeight - sheetSize.height, 0f)
                    // Without this anchor the sheet cannot be dragged to Hidden.
                    if (!sheetState.skipHiddenState) {
                        SheetValue.Hidden at layoutHeight
                    }
                }
                // The current target value is returned with the new anchors so the state keeps
                // aiming at it after a remeasure.
                anchors to sheetState.anchoredDraggableState.targetValue
            }
            .anchoredDraggable(
                state = sheetState.anchoredDraggableState,
                orientation = orientation,
                enabled = swipeEnabled
            ),
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation
    ) {
        Column(Modifier.fillMaxWidth()) {
            if (dragHandle != null) {
                Box(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .semantics(mergeDescendants = true) {
                            // Accessibility actions are offered only while swiping is enabled;
                            // each reports success at once, before the launched animation ends.
                            if (swipeEnabled) {
                                expand {
                                    scope.launch { sheetState.expand() }
                                    true
                                }
                                collapse {
                                    scope.launch { sheetState.partialExpand() }
                                    true
                                }
                            }
                        }
                ) {
                    dragHandle()
                }
            }
            content()
        }
    }
}
