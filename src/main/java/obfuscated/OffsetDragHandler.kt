package obfuscated

/**
 * Moves the offset to the pressed position, clamped to the size, and reports it.
 */
internal class OffsetDragHandler(
    private val onDown: ((Offset) -> Unit)?,
    private val size: ComposeState<SizeValue>,
    private val offsetDelegate: MutableValueState<Offset>,
) : Function1<PointerEventHit, Unit> {
    /**
     * Clamps the pointer position into the size bounds, so a press outside still lands on the
     * edge.
     */
    override fun invoke(pointerInputChange: PointerEventHit) {
        val currentPosition = Offset(
            x = FloatMath3.b(pointerInputChange.c.f(), 0f, SizeValue.d(size.value.a)),
            y = FloatMath3.b(pointerInputChange.c.g(), 0f, SizeValue.b(size.value.a))
        )

        // onDown receives the clamped value just stored, not the raw pointer position.
        offsetDelegate.value = currentPosition

        onDown?.invoke(offsetDelegate.value)

        // Consumed so enclosing gesture handlers do not also react to this press.
        pointerInputChange.consume()
    }
}
