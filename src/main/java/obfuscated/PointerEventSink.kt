/*
 * Callbacks for timed drag and tap dispatch and gesture cancellation, reporting Boolean results.
 */
package obfuscated

interface PointerEventSink {
    fun dispatchDrag(time: Long, state: GestureState, pointer: Int): Boolean

    fun cancelGesture()

    fun dispatchTap(time: Long, state: GestureState): Boolean
}
