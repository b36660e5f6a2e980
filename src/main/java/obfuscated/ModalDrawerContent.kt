/*
 * Lays out a drawer panel and the main content inside a box that drags horizontally through
 * drawerState.draggableState. The drawer child gets accessibility semantics built from a localised
 * menu label, the drawer state and a coroutine scope. DrawerMeasurePolicy measures both children
 * and shares the anchorsInitialized flag. After each composition, a side effect keeps the drawer
 * state in step with the current density.
 */
package obfuscated

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.internal.anchoredDraggable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import de.talvovio.meincongstar.R

@Composable
private fun ModalDrawerContent(
    drawerContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerState = rememberClosedDrawerState(),
    gesturesEnabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // This flag survives recompositions, starts as false and is handed to the measure policy.
    val anchorsInitialized = remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // The update object is recreated only when drawerState or density changes, and SideEffect runs
    // it after every successful composition.
    SideEffect(remember(drawerState, density) { UpdateDrawerDensity(drawerState, density) })
    // This scope is bound to this composable's lifetime, and the drawer semantics receive it.
    val scope = rememberCoroutineScope()
    val navigationMenu = stringResource(R.string.navigation_menu)
    // Under a right-to-left layout, reverseDirection flips the sign of horizontal drag deltas
    // passed to the draggable state.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    Box(
        modifier.anchoredDraggable(
            state = drawerState.draggableState,
            orientation = Orientation.Horizontal,
            enabled = gesturesEnabled,
            reverseDirection = isRtl,
        )
    ) {
        // The children are emitted drawer first and content second. The policy is remembered per
        // drawerState, so a new state object gets a new policy while anchorsInitialized stays the
        // same instance.
        Layout(
            content = {
                Box(
                    Modifier.semantics(
                        properties = remember(navigationMenu, drawerState, scope) {
                            // The semantics are rebuilt only when the label, the state or the
                            // scope changes.
                            DrawerSemantics(navigationMenu, drawerState, scope)
                        },
                    )
                ) {
                    drawerContent()
                }
                Box {
                    content()
                }
            },
            measurePolicy = remember(drawerState) { DrawerMeasurePolicy(drawerState, anchorsInitialized) },
        )
    }
}
