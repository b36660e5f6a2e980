/*
 * Callback implementation whose call method performs no action at all.
 */
package obfuscated

@GeneratedMarker
class NoOpCallback3 : Callback {
    override fun call() {
    }
}
