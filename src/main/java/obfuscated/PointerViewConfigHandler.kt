/*
 * A pointer input handler that, each time its suspend block runs, wraps the scope's view
 * configuration in a GestureConfig and runs a collector with the event sink and listener.
 */
package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Runs a [SelectionGestureCollector] built from the scope's view configuration.
 */
internal class PointerViewConfigHandler(
    val pointerModifier: PointerEventSink,
    val scope: GestureListener
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val config = GestureConfig(viewConfiguration)
        // The collector's second argument is always passed as null.
        runInScope(
            SelectionGestureCollector(
                config,
                null,
                pointerModifier,
                scope
            )
        )
    }
}
