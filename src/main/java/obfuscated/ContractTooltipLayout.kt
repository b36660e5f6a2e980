/*
 * Lays out a tooltip: a label box plus a popup, composed together in one Box. The popup is shown
 * only while the shared DismissibleOverlay reports visible, and both the popup's dismiss request
 * and the label's input handlers act on that same overlay. The overlay's onDispose runs when the
 * layout leaves composition.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import de.talvovio.meincongstar.R
import kotlinx.coroutines.CoroutineScope

/**
 * Layout that shows the tooltip popup while the overlay is visible and wraps the label
 * the tooltip belongs to.
 *
 * @param tooltipState Positions the tooltip popup.
 * @param tooltipSurfaceColor Content shown inside the tooltip popup.
 * @param dismissibleOverlay Controls whether the tooltip is visible.
 * @param label Content the tooltip is attached to.
 */
@Composable
fun TooltipLayout(
    tooltipState: PopupPositioner,
    tooltipSurfaceColor: @Composable () -> Unit,
    dismissibleOverlay: DismissibleOverlay,
    modifier: Modifier = Modifier,
    enableClickOnDescription: Boolean = true,
    enableClickOnLabel: Boolean = true,
    label: @Composable (() -> Unit),
) {
    // This scope belongs to TooltipLayout's composition and is what the popup's dismiss request
    // runs in.
    val coroutineScope = rememberCoroutineScope()
    Box {
        // When isVisible turns false the popup leaves composition while the label stays.
        if (dismissibleOverlay.isVisible) {
            TooltipDescription(
                tooltipState,
                dismissibleOverlay,
                coroutineScope,
                enableClickOnDescription,
                tooltipSurfaceColor
            )
        }
        TooltipLabel(
            enableClickOnLabel,
            dismissibleOverlay,
            modifier,
            label
        )
    }
    // Keyed on the overlay, so passing a different instance disposes the old effect and calls
    // onDispose on the old overlay first.
    DisposableEffect(key1 = dismissibleOverlay) { onDispose { dismissibleOverlay.onDispose() } }
}

@Composable
fun TooltipDescription(
    tooltipState: PopupPositioner,
    dismissibleOverlay: DismissibleOverlay,
    coroutineScope: CoroutineScope,
    enableClickOnDescription: Boolean,
    tooltipSurfaceColor: @Composable (() -> Unit)
) {
    val description = stringResource(R.string.tooltip_description)
    // Remembered so the request keeps its identity across recompositions and is rebuilt only when
    // the overlay or scope changes.
    val clickOnDescription = remember(dismissibleOverlay, coroutineScope) {
        DismissTooltipRequest(coroutineScope, dismissibleOverlay)
    }
    PopupHost(
        tooltipState,
        clickOnDescription,
        PopupSettings(enableClickOnDescription),
        TooltipPopupContent(description, tooltipSurfaceColor)
    )
}

@Composable
fun TooltipLabel(
    enableClickOnLabel: Boolean,
    dismissibleOverlay: DismissibleOverlay,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)
) {
    // The label has its own scope, separate from TooltipLayout's, for its anchor semantics.
    val coroutineScope = rememberCoroutineScope()
    val alternativeLabel = stringResource(R.string.tooltip_label)
    val labelModifier = if (enableClickOnLabel) {
        // Both pointer handlers are keyed on the overlay, so their input handling restarts when
        // another overlay is passed.
        modifier
            .pointerInput(dismissibleOverlay, AnchorGestureHandler(dismissibleOverlay, null))
            .pointerInput(dismissibleOverlay, AnchorPointerEventHandler(dismissibleOverlay, null))
    } else {
        modifier
    }.let {
        // Anchor semantics are only added while the label reacts to input
        if (enableClickOnLabel) {
            // mergeDescendants is true, so the label content's semantics merge into this anchor
            // node.
            it.semantics(
                true,
                TooltipAnchorSemantics(
                    alternativeLabel,
                    coroutineScope,
                    dismissibleOverlay,
                )
            )
        } else {
            it
        }
    }
    Box(labelModifier, content = { label() })
}
