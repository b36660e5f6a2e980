/*
 * Restarts a delay job on every edit. Before each change it marks the state pending, cancels the
 * job held in jobRef and launches a new IdleDelayContinuation for debounceMillis. During a burst
 * of typing, only the job from the last edit is left running.
 */
package obfuscated

import android.text.Editable
import android.text.TextWatcher

class DebouncedTextWatcher(
    val pendingState: FlowCollectorScope,
    val jobRef: ModifierNodeHolder,
    val scope: CoroutineScopeImpl,
    val debounceMillis: Long
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        pendingState.setPending(true)
        // The safe call skips cancellation on the first edit, when no job is stored yet.
        jobRef.element?.cancel(null)
        jobRef.element = CoroutineLauncher.launch(scope, null, null, IdleDelayContinuation(
            debounceMillis,
            pendingState,
            null
        ), 3)
    }
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
    override fun afterTextChanged(s: Editable) {
    }
}
