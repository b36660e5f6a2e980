/*
 * Subclass of ContentCommitInputConnection that passes handwriting gestures and their previews to
 * the inputConnection held by the base class. Both overrides are final, so subclasses keep this
 * forwarding unchanged.
 */
package obfuscated

import android.os.CancellationSignal
import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.InputConnection
import android.view.inputmethod.PreviewableHandwritingGesture
import java.util.concurrent.Executor
import java.util.function.IntConsumer

/**
 * Forwards handwriting-gesture calls to the wrapped [InputConnection] while it is still set.
 */
internal open class HandwritingInputConnection(
    inputConnection: InputConnection,
    onEditCommit: Function1<*, *>?,
) : ContentCommitInputConnection(inputConnection, onEditCommit) {
    final override fun performHandwritingGesture(
        gesture: HandwritingGesture,
        executor: Executor?,
        consumer: IntConsumer?,
    ) {
        // When inputConnection is null the gesture is dropped, and this method never touches the
        // executor or consumer.
        inputConnection?.performHandwritingGesture(gesture, executor, consumer)
    }

    /**
     * Returns false when no inputConnection is present, so callers see the preview as not handled.
     */
    final override fun previewHandwritingGesture(
        gesture: PreviewableHandwritingGesture,
        cancellationSignal: CancellationSignal?,
    ): Boolean = inputConnection?.previewHandwritingGesture(gesture, cancellationSignal) ?: false
}
