/*
 * Hover-icon node named by its identifier string; isCustomIcon is false only for stylus and eraser
 * pointer types, and hover events go to the pointer icon service.
 */
package obfuscated

@TypeMarker
class PointerHoverIconModifierNode(icon: Color2) : HoverIconModifierNode(icon, null) {

    override val debugName: Any
        get() = identifier

    @JvmField
    val identifier: String =
        "androidx.compose.ui.input.pointer.PointerHoverIcon"

    override fun isCustomIcon(
        pointerType: Int,
    ): Boolean =
        pointerType != ColorDefaults.Stylus &&
                pointerType != ColorDefaults.Eraser

    /**
     * A null service skips applyIcon; a value of another type would throw ClassCastException.
     */
    override fun dispatchHoverEvent(
        event: PointerEventHit,
    ) {

        (
                currentValueOf(
                    CompositionLocals.pointerIconService,
                ) as PointerHoverIconHandler?
                )?.applyIcon(event)

    }
}
