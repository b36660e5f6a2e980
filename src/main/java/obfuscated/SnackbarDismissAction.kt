/*
 * No-argument callback that calls show on the stored PopupController.
 */
package obfuscated

internal class SnackbarDismissAction(private val snackbarData: PopupController) :
    Function0<Unit> {
    override fun invoke() {
        snackbarData.show()
    }
}
