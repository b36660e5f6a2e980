/*
 * Supplies one shared callback that accepts a LayoutScope and does nothing.
 */
package obfuscated

object Callbacks {
    @JvmField
    val noOpCallback: (LayoutScope) -> Unit = { _: LayoutScope -> }
}
