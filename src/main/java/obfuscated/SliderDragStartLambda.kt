/*
 * Callback that delivers event to every dr4 among the registry's listeners.
 */
package obfuscated

internal class SliderDragStartLambda(
    private final val registry: ListenerRegistry,
    private final val event: cr4,
) : Function0<Unit> {
    public override operator fun invoke() {
        val listeners = registry.listeners
        for (listener in listeners) {
            // Listeners of other types are skipped silently.
            if (listener is dr4) {
                listener.u(event)
            }
        }
    }
}
