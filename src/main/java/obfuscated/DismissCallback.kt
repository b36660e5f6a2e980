package obfuscated

/**
 *  Callback handler that hides the toolbar.
 *
 *  @property controller manages the selection within a text field
 */
@GeneratedMarker
class DismissCallback(val controller: TextFieldSelectionManager) : ComposeResult {
    override fun onDismiss() {
        // Dismissing does nothing beyond calling the controller's hideToolbar.
        controller.hideToolbar()
    }
}
