/*
 * Sets state.completed to true on completion and never resets it.
 */
package obfuscated

@GeneratedMarker
class ProgressCallback(
    val state: ProgressState,
) : CompletionListener {
    override fun onComplete() {
        state.completed = true
    }
}
