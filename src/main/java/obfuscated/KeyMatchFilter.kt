package obfuscated

/**
 * Matches an item only when its key equals the given controller under equals().
 */
internal class KeyMatchFilter(private val key: PopupController) : (KeyedItem<PopupController>) -> Boolean {
    override fun invoke(item: KeyedItem<PopupController>): Boolean {
        return item.key == key
    }
}
