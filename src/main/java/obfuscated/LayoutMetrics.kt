/*
 * Layout metrics contract: startIndex, delay, spacing and padding default to zero and orientation
 * to vertical; minSize, size, count and items have no default.
 */
package obfuscated

interface LayoutMetrics {
    val startIndex: Int
        get() = 0

    val delay: Long
        get() = 0

    val minSize: Int
    val size: Int
    val count: Int
    val orientation: LayoutOrientation
        get() = LayoutOrientation.Vertical
    val spacing: Int
        get() = 0
    val padding: Int
        get() = 0
    val items: List<*>

    class Defaults
}
