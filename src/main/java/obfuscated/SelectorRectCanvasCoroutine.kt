package obfuscated

/**
 * Gesture block of the selector canvas sized [width] x [height].
 */
fun selectorRectCanvasGestures(
    width: Float,
    height: Float,
    onChange: (Float, Float) -> Unit,
): suspend PointerScope.() -> Unit = {
    detectSelectorGestures(
        SelectorRectPressHandler(width, height, onChange),
        SelectorRectDragHandler(width, height, onChange)
    )
}
