/*
 * Action that tells each TypedListener in the registry that the captured type changed; listeners
 * of other kinds in the list are skipped.
 */
package obfuscated

private class NotifyListenersAction(
    private val registry: ListenerRegistry,
    private val type: Class<out TrackedType>,
) : () -> Unit {

    override fun invoke() {
        val listeners = registry.listeners
        val changedType = type
        for (listener in listeners) {
            if (listener is TypedListener) {
                listener.onTypeChanged(changedType)
            }
        }
    }
}
