/*
 * Consumes a pointer press, passes its position to onDown, then consumes the release if one
 * arrives.
 */
package obfuscated

public suspend fun PointerGestureScope.onRightClickDown(onDown: (ColorValueBox) -> Unit) {
    val down = awaitPointerEventHit(this).also { it.consume() }
    onDown(ColorValueBox(down.position))
    awaitRelease(this, EventPass.Main)?.consume()
}
