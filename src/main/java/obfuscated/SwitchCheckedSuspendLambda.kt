/*
 * Watches the draggable state's current value and passes each change to SwitchCheckedEffect with
 * the checked state, the callback and the force-animation flag.
 */
package obfuscated

import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.snapshotFlow

@OptIn(ExperimentalMaterialApi::class)
private suspend fun SwitchCheckedSuspend(
    anchoredDraggableState: AnchoredDraggableState<Boolean>,
    checked: ObservedValue<Boolean>,
    onCheckedChange: ObservedValue<(Boolean) -> Unit>,
    forceAnimationCheck: MutableObservedValue<Boolean>
) {
    val valueFlow = snapshotFlow { anchoredDraggableState.currentValue }
    // collectLatest cancels the handling of an earlier value as soon as a newer one arrives.
    valueFlow.collectLatest(SwitchCheckedEffect(checked, onCheckedChange, forceAnimationCheck, null))
}
