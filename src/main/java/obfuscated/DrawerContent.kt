/*
 * Semantics block that sets the stored close-drawer text as the title and registers onClose,
 * wrapped in CloseCallbackResult, as the close action.
 */
package obfuscated

internal class DrawerContent(
    private val closeDrawer: String,
    private val onClose: () -> Unit
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        setTitle(semantics, this.closeDrawer)
        setCloseAction(semantics, CloseCallbackResult(this.onClose))
    }
}
