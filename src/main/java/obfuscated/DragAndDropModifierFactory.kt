/*
 * Builds a Compose modifier that makes a composable a drop target: it remembers one
 * ListDropTarget, feeds key changes, a counter and rate-limited drop events to it through keyed
 * effects, and accepts every drag session.
 */
package obfuscated

import androidx.compose.foundation.draganddrop.dragAndDropTarget
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class DragAndDropModifierFactory(
    val dragKey: DragKey,
    val dropKey: DropKey,
    val dropTarget: DropTarget,
    val dragState: CoroutineScope,
    val onDrop: (Any?) -> Unit,
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val dragEnvironment = LocalDragEnvironment.current
        val screenHeightDp = LocalConfiguration.current.screenHeightDp.toFloat()
        val screenHeight = dpToPx(screenHeightDp)
        // Remembered without keys, so later changes to screen height, dropTarget or dragState do
        // not rebuild the target.
        val target = remember {
            ListDropTarget(dragEnvironment, screenHeight, dropTarget, dragState, dragKey, dropKey)
        }
        val dragKeyState = remember {
            mutableStateOf(dragKey)
        }
        val counter = remember {
            return@remember CounterFactory.createCounter(0)
        }
        KeyedEffect(dragKey, DragKeyChangeEffect(dragKey, target, dragKeyState, onDrop, counter))
        val dropEvents = remember {
            // Replay of one with DROP_OLDEST means an emit never suspends and a newer event
            // replaces the one held.
            MutableSharedFlow<Any?>(1, 0, BufferOverflow.DROP_OLDEST)
        }
        KeyedEffect(dropKey, DropKeyChangeEffect(dropEvents, dropKey))
        // Drop events are rate limited to one per 50 ms
        val limitedDropEvents = remember {
            limitRate(dropEvents, 50L)
        }
        KeyedEffect(Unit, DropEventsEffect(limitedDropEvents, target))
        KeyedEffect(counter.current(), CounterChangeEffect(limitedDropEvents, target, dragKeyState))
        // The { true } predicate accepts every drag session.
        return modifier.dragAndDropTarget({ true }, target)
    }
}
