/*
 * Result action that dismisses its dialog and then resets that dialog's state.
 */
package obfuscated

class DismissAction(val dialog: ComposeDialog) : ComposeResult {
    override fun run() {
        dialog.dismiss()
        dialog.dialogState.reset()
    }
}
