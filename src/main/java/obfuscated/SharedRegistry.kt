/*
 * Keeps a private map and registry state in its companion, shared by all instances.
 */
package obfuscated

@GeneratedMarker
internal class SharedRegistry : ProgressSource2.Marker {
    @GeneratedMarker
    companion object {
        private val handlers = mutableMapOf<Any, Any>()
        private val state = RegistryState()
    }
}
