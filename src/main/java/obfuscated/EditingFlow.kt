/*
 * Turns an EditText's focus changes, text edits and editor actions into Boolean values sent
 * through a producer. A cleanup object built from the widget and the text watcher runs when the
 * producer closes.
 */
package obfuscated

import android.widget.EditText
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Flow events of editing states of edit text widget
 */
private class EditingFlow
(
    private val editText: EditText,
    private val idleDelay: Long
) {

    suspend fun collect(producer: ProducerScope<Boolean>) {
        EditingSetup.prepare()
        // Gaining focus sends true and losing focus sends false.
        editText.setOnFocusChangeListener { _, hasFocus ->
            producer.trySend(hasFocus)
        }
        val pendingJob = Ref.ObjectRef<Job?>()
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        val watcher = EditTextWatcher(producer, pendingJob, scope, idleDelay)
        editText.addTextChangedListener(watcher)
        // Any editor action sends true. Returning false leaves the action to the widget's default
        // handling.
        editText.setOnEditorActionListener { _, _, _ ->
            producer.trySend(true)
            false
        }
        // Suspends until the producer's channel closes or is cancelled, then runs the cleanup.
        producer.awaitClose(EditTextCleanup(editText, watcher))
    }
}
