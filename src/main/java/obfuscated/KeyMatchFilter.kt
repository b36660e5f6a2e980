/*
 * Predicate that matches a KeyedItem whose key equals the given PopupController.
 */
package obfuscated

internal class KeyMatchFilter(private val key: PopupController) : (KeyedItem) -> Boolean {
    override fun invoke(item: KeyedItem): Boolean {
        return item.key == key
    }
}
