/*
 * Item change listener that ignores every callback. Being open, it lets subclasses override only
 * what they need.
 */
package obfuscated

internal open class EmptyListener : ItemChangeListener {
    override fun onItemChanged(item: ListItem, position: Int, payload: Int) {
        // No-op implementation
    }
}
