/*
 * Wraps a function on Hw5 as a function object whose invoke forwards each event unchanged to
 * onTouchEvent.
 */
package obfuscated

internal class TouchEventLambda(
    val onTouchEvent: (Hw5) -> Unit,
) : (Hw5) -> Unit {
    override fun invoke(event: Hw5) {
        onTouchEvent(event)
    }
}
