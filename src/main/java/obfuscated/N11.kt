/*
 * Callback that writes each alpha value it receives into the observable state.
 */
package obfuscated

internal class AlphaStateUpdater(private val alphaState: ObservableState<Float>) : (Float) -> Unit {
    override fun invoke(alpha: Float) {
        alphaState.value = alpha
    }
}
