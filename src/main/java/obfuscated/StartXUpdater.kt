/*
 * Writes each float it receives into the startX mutable state.
 */
package obfuscated

internal class StartXUpdater(val startX: MutableState<Float>) :
    (Float) -> Unit {
    override fun invoke(value: Float) {
        startX.value = value
    }
}
