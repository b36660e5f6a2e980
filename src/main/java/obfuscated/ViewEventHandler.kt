/*
 * Routes color picker events to the ColorPickerViewModel held as this function reference's
 * receiver. It updates the dialog result, color target, selected contract or saved colors. Object
 * events are matched by equality and data-carrying events by type. Any other event throws
 * NoWhenBranchMatchedException.
 */
package obfuscated

import kotlin.jvm.internal.FunctionReference

internal class ViewEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) :
    FunctionReference(arity, receiver, owner, name, signature, flags), Function1<ColorPickerEvent, Unit> {
    public override fun invoke(p1: ColorPickerEvent) {
        val viewModel = (this.receiver as ColorPickerViewModel)
        if (p1 == ColorPickerEvent.ApplyClick) {
            viewModel.dialogResult.value = ColorPickerViewModel.DialogResult.APPLY
        } else if (p1 == ColorPickerEvent.BackClick) {
            // Back and dialog dismiss both end with CANCEL.
            viewModel.dialogResult.value = ColorPickerViewModel.DialogResult.CANCEL
        } else if (p1 is ColorPickerEvent.PickColor) {
            // PickColor only chooses which color a later SetCurrentColorClick writes; it saves
            // nothing itself.
            viewModel.colorTarget = p1.color
        } else if (p1 is ColorPickerEvent.SelectContractClick) {
            viewModel.selectedContract.value = p1.contract
        } else if (p1 is ColorPickerEvent.SetCurrentColorClick) {
            // The target's ordinal picks the key given to stateHandle.e, so ordinal 1 stores the
            // color under "backgroundColor". Ordinals above 2 throw.
            when (viewModel.colorTarget.ordinal) {
                0 -> viewModel.stateHandle.e(p1.color, "textColor")

                1 -> viewModel.stateHandle.e(p1.color, "backgroundColor")

                2 -> viewModel.stateHandle.e(p1.color, "usedVolumeColor")

                else -> throw NoWhenBranchMatchedException()
            }
        } else if (p1 == ColorPickerEvent.DialogConfirmClick) {
            // The pending dialog is cleared before onDialogConfirmed is called.
            viewModel.pendingDialog.value = null
            viewModel.onDialogConfirmed()
        } else if (p1 == ColorPickerEvent.DialogDismissClick) {
            viewModel.dialogResult.value = ColorPickerViewModel.DialogResult.CANCEL
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
