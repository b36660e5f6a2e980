/*
 * Computes a value from items, chosen by the kind code.
 */
package obfuscated

import kotlin.jvm.functions.Function0

class ListSizeOrValueSupplier(
    val items: List<Any?>,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kind 0 reads items[2] as an Int, kinds 1 and 2 give the size, and any other kind reads
        // the first ListItem's content.
        when (kind) {
            0 -> return items[2] as Int
            1 -> return items.size
            2 -> return items.size
            3 -> return (items[0] as ListItem).content()
            else -> return (items[0] as ListItem).content()
        }
    }
}
