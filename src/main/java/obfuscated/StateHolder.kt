/*
 * Contract for a layout element that can be nested through its parent and that controls its own
 * visibility, content callback and layout requests.
 */
package obfuscated

interface StateHolder : LayoutElement {
    val parent: StateHolder?

    val state: HolderState

    val lifecycleOwner: LayoutNodeCoordinator

    fun setContentProvider(cb: (Any?) -> Unit)

    fun show()

    fun hide()

    fun isVisible(): Boolean

    fun requestLayout()
}
