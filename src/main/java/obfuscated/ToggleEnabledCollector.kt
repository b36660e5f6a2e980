/*
 * A collector that casts each emitted value to StateModule.State and copies its enabled flag to
 * the owner's toggle view. It does nothing when that view is null.
 */
package obfuscated

internal class ToggleEnabledCollector<T>(
    @JvmField val owner: ToggleOwner,
) : ValueSink {

    override suspend fun emit(value: Any?) {
        val state = value as StateModule.State
        val toggle: ComponentView.Control? = owner.view as ToggleOwner.Toggle?
        toggle?.setEnabled(state.enabled)
    }
}
