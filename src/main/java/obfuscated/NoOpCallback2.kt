/*
 * Callback implementation whose onComplete does nothing, marked with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
internal class NoOpCallback2: Callback {
    override fun onComplete() {}
}
