/*
 * Sets shown state from forceShown under DebugFlags2.flag, otherwise from toolbar visibility.
 */
package obfuscated

private fun TextFieldSelectionManager.contextMenuUpdate() {
    updateShown(
        if (DebugFlags2.flag) {
            forceShown
        } else {
            // A null state gives false.
            state?.getState() == TextToolbarVisibility.Shown
        }
    )
}
