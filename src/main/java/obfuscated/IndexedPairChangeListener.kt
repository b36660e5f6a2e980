/*
 * Binds a fixed index to a two-argument callback so it can serve as a one-argument listener for
 * pair values.
 */
package obfuscated

internal class IndexedPairChangeListener(
    private val index: Int,
    private val onValueChange: (Int, Pair<Float, aY0>) -> Unit
) : (Pair<Float, aY0>) -> Unit {

    override fun invoke(newPair: Pair<Float, aY0>) {
        onValueChange(index, newPair)
    }
}
