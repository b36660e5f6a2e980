/*
 * Forwards each emitted value downstream only when passesFilter accepts it as a MotionEvent.
 */
package obfuscated

import android.view.MotionEvent

@ClassMarker
internal class MotionEventCollector<T>(
    val downstream: ValueCollector<T>
) : ValueCollector<T> {
    override suspend fun emit(value: T) {
        if (passesFilter(value as MotionEvent)) {
            downstream.emit(value)
        }
    }
}
