/*
 * Returns the delegate's items, optionally combined with extra items that ItemsFactory builds from
 * the state, the requested integer, v and F(b, v). The extra items go first into
 * CollectionUtils.concat.
 */
package obfuscated

import androidx.compose.runtime.B

class ConcatenatedItemsProvider(

    @JvmField
    val delegate: ItemSource,

    @JvmField
    val state: B,

    ) : ItemSource {

    override fun getItems(integer: Int?): List<Any?> {
        // The delegate is always asked with null, so the integer argument reaches ItemsFactory
        // alone.
        val items = delegate.getItems(null)

        val remainingItems = state.run {
            when {
                // A negative v returns the delegate's list as it is and skips ItemsFactory.
                v < 0 -> return@run items
            }

            val additionalItems = ItemsFactory.create(
                this,
                integer, v, F(b, v),
            )

            return@run CollectionUtils.concat(additionalItems, items)
        }

        return remainingItems
    }

}
