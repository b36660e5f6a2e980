/*
 * Read-only view of a layout's constraints, sizes, items, orientation, spacing and page count.
 */
package obfuscated

interface LayoutInfo {
    val constraints: Long
    val height: Int
    val width: Int
    val mainAxisSize: Int
    val crossAxisSize: Int
    val items: List<*>
    val orientation: LayoutOrientation
    val spacing: Int
    val pageCount: Int
}
