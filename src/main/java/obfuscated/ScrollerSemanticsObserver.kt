/*
 * Writes labels into js.mutex indexed by scrollerPosition, interactionSource and enabled, in that
 * order. Both lateinit fields must be assigned before invoke, or reading them throws.
 */
package obfuscated

@ClassMarker
class ScrollerSemanticsObserver protected constructor() : LambdaBase<Unit>(1), Function1<LayoutScope, Unit> {
    internal lateinit var interactionSource: DragHandler

    internal var enabled: Boolean = false

    internal lateinit var scrollerPosition: AnchoredDragState

    override fun invoke(js: LayoutScope) {
        js.mutex[scrollerPosition] = "scrollerPosition"
        js.mutex[interactionSource] = "interactionSource"
        js.mutex[enabled] = "enabled"
    }
}
