/*
 * Describes a layout's orientation, column position, span count and list of items.
 */
package obfuscated

interface ScreenLayoutInfo {

    val orientation: ListOrientation

    val columnIndex: Int

    val spanCount: Int

    val items: List<*>
}
