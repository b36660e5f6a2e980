/*
 * Wraps an AnchoredDraggableState for a sheet and exposes hide, show and animateTo. animateTo
 * animates, then waits 350 ms and snaps to the target if it was not reached, so each move ends on
 * its target.
 */
package obfuscated

import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.animateTo
import androidx.compose.material.snapTo

@DataClassAnnotation
@OptIn(ExperimentalMaterialApi::class)
class SheetScope(initialValue: SheetAnchor, density: ScreenDensity, val animationSpec: MotionSpec) {
    var action: () -> Unit = EmptyAction(22)

    val scrollState = AnchoredDraggableState(
        initialValue,
        ThresholdFunction(density, 0),
        VelocityFunction(density, 1),
        animationSpec,
        ConfirmChangeFunction(2, this)
    )

    val currentValue: SheetAnchor
        get() = scrollState.currentValue

    suspend fun hide() {
        animateTo(SheetAnchor.Hidden)
    }

    val isVisible: Boolean
        get() = scrollState.currentValue != SheetAnchor.Hidden

    suspend fun animateTo(value: SheetAnchor) {
        scrollState.animateTo(value)
        delay(350L)
        // Snap if the animation did not reach the target in time
        if (scrollState.currentValue == value) {
            return
        }
        scrollState.snapTo(value)
    }

    suspend fun show() {
        // From Hidden the target is always Expanded. From any other anchor, it is Expanded only if
        // that anchor exists; otherwise the sheet hides.
        val hasExpanded = scrollState.anchors.hasAnchorFor(SheetAnchor.Expanded)
        val target = when (currentValue) {
            SheetAnchor.Hidden -> SheetAnchor.Expanded
            else -> if (hasExpanded) SheetAnchor.Expanded else SheetAnchor.Hidden
        }
        animateTo(target)
    }

    companion object
}
