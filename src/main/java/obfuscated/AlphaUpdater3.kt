/*
 * Function object that writes each float it receives into the observable alpha holder.
 */
package obfuscated

private class AlphaUpdater3(
    private val alpha: ObservableValue<Float>,
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        alpha.value = it
    }
}
