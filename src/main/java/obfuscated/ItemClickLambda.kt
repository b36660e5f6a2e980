/*
 * Binds one index and item to a two-argument click callback so it can be passed where a
 * no-argument function is expected.
 */
package obfuscated

internal class ItemClickLambda(private val index: Int,
                               private val item: ItemValue,
                               private val onClick: (index: Int, item: ItemValue) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClick(index, item)
    }
}
