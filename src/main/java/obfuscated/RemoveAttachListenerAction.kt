/*
 * Holds a view and an attach-state listener; invoking it unregisters that listener from that view.
 */
package obfuscated

internal class RemoveAttachListenerAction(
    private val view: android.view.View,
    private val listener: android.view.View.OnAttachStateChangeListener) : Function0<Unit> {
    public override fun invoke() {
        view.removeOnAttachStateChangeListener(listener)
    }
}
