/*
 * Modifier node that, while attached, keeps its RouteChangeHandler observer registered with
 * ObserverRegistry through a stored handle. It releases that handle and clears it on detach.
 */
package obfuscated

import androidx.compose.ui.Modifier

@UiMarker
class ObserverModifierNode : Modifier.Node() {

    @JvmField
    val observer: Function1<*, *> = RouteChangeHandler(this)

    @JvmField
    var handle: Registrations.Handle? = null

    override fun onAttach() {
        val handle = this.handle
        // Releases any handle still held before a new registration replaces it.
        handle?.release()
        this.handle = ObserverRegistry.register(this, this.observer)
    }

    override fun onDetach() {
        val handle = this.handle
        handle?.release()
        this.handle = null
    }
}
