/*
 * Hands the slot holder's state and change callback to ErrorDialogs.showStateContent, passing
 * SlotContentInner, with the same holder and callback, as the trailing content.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
fun SlotContentLambda(
    slotHolderState: ContractCardSlotHolder,
    onValueChange: (String) -> Unit
) {
    ErrorDialogs.showStateContent(
        state = slotHolderState.state,
        slot = onValueChange
    ) {
        SlotContentInner(onValueChange = onValueChange, slotHolderState = slotHolderState)
    }
}
