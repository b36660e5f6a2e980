package de.talvovio.meincongstar.features.dashboard

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

/** The bounds of a card that is not measured (not composed) yet. */
internal val defaultComponentBounds = Rect.Zero

/**
 * The cards' drag and drop in edit mode: a long press picks a card up, moving it over the cell of
 * another place (a card, or a gap in the grid) moves it there, and the drop hands the new order to
 * [componentsDragCallback]. The cells come from the cards' measured bounds (ComponentBoundsCollector);
 * while new bounds are awaited, no drag starts.
 */
class DashboardDragAndDropTarget(val gridGap: Float) {

    /** A cell of the measured grid; a card dropped on it takes place [index] of [components]. */
    data class GridCell(val left: Float, val top: Float, val right: Float, val bottom: Float, val index: Int)

    lateinit var components: ImmutableList<DashboardScreen.ComponentItem>
    val componentsInitialized get() = ::components.isInitialized
    var componentsDragCallback: (ImmutableList<DashboardScreen.ComponentItem>) -> Unit = {}
    var componentBounds: Map<String, Rect> = emptyMap()
    var rows: List<List<GridCell>> = emptyList()
    var isWaitingForBounds = true

    private var draggedIndex = -1
    private var position = Offset.Zero

    fun startDrag(componentId: String, offset: Offset) {
        if (isWaitingForBounds) return
        draggedIndex = components.indexOfFirst { it.description.id == componentId }
        position = (componentBounds[componentId] ?: defaultComponentBounds).topLeft + offset
    }

    fun drag(amount: Offset) {
        if (draggedIndex < 0) return
        position += amount
        val cell = rows.flatten().firstOrNull { position.x in it.left..it.right && position.y in it.top..it.bottom } ?: return
        val index = cell.index.coerceAtMost(components.lastIndex)
        if (index != draggedIndex) {
            components = components.toMutableList().apply { add(index, removeAt(draggedIndex)) }.toImmutableList()
            draggedIndex = index
        }
    }

    fun drop() {
        if (draggedIndex < 0) return
        draggedIndex = -1
        componentsDragCallback(components)
    }
}

/**
 * Joins [components] to a drag and drop target; returns each card's modifier (by its id), which
 * measures the card and, while [enabled], lets it be dragged. [componentsDragged] gets the new order.
 */
@OptIn(FlowPreview::class)
@Composable
fun rememberDashboardDragAndDrop(
    components: ImmutableList<DashboardScreen.ComponentItem>,
    gridGap: Float,
    enabled: Boolean,
    componentsDragged: (ImmutableList<DashboardScreen.ComponentItem>) -> Unit,
): (String) -> Modifier {
    val dragAndDropTarget = remember { DashboardDragAndDropTarget(gridGap) }
    val currentComponents = remember { mutableStateOf(components) }
    val componentsChangedTrigger = remember { mutableIntStateOf(0) }
    val componentBounds = remember { mutableStateOf(persistentMapOf<String, Rect>()) }
    val componentBoundsFlow = remember { MutableSharedFlow<Map<String, Rect>>(1, 0, BufferOverflow.DROP_OLDEST) }
    val debouncingComponentBoundsFlow = remember { componentBoundsFlow.debounce(50L) }
    SideEffect { initializeDragAndDropComponents(components, dragAndDropTarget, currentComponents, componentsDragged, componentsChangedTrigger) }
    LaunchedEffect(Unit) { startComponentBoundsCollection(debouncingComponentBoundsFlow, dragAndDropTarget) }
    // A new list, or a drop, waits for the cards' new bounds before the next drag.
    LaunchedEffect(components, componentsChangedTrigger.intValue) {
        dragAndDropTarget.isWaitingForBounds = true
        awaitInitialComponentBounds(debouncingComponentBoundsFlow, dragAndDropTarget, currentComponents)
    }
    return { id ->
        Modifier
            .onGloballyPositioned {
                componentBounds.value = componentBounds.value.put(id, it.boundsInRoot())
                updateComponentBounds(componentBoundsFlow) { componentBounds.value }
            }
            .then(if (!enabled) Modifier else Modifier.pointerInput(id) {
                detectDragGesturesAfterLongPress(
                    onDragStart = { dragAndDropTarget.startDrag(id, it) },
                    onDragEnd = dragAndDropTarget::drop,
                    onDragCancel = dragAndDropTarget::drop,
                    onDrag = { change, amount ->
                        change.consume()
                        dragAndDropTarget.drag(amount)
                    },
                )
            })
    }
}
