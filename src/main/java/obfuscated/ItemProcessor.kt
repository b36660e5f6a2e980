/*
 * Extends ItemHandler with one suspending step that processes an ItemWrapper.
 */
package obfuscated

interface ItemProcessor : ItemHandler {
    suspend fun process(wrapper: ItemWrapper): Any?
}
