/*
 * Internal contract that builds a layout item for a given integer index.
 */
package obfuscated

internal interface ItemFactory2 {
    fun createItem(index: Int): ComposeLayout
}
