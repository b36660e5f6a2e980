/*
 * Checks for the main thread, registers a TextChangeWatcher bound to the producer scope on the
 * EditText, then suspends until the channel closes.
 */
package obfuscated

import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private class EditTextChangesCoroutine(
    private val thisTextChanges: EditText,
) : suspend (ProducerScope<String>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<String>) {
        checkMainThread()
        val textWatcher = TextChangeWatcher(scope)
        thisTextChanges.addTextChangedListener(textWatcher)
        // Removes the same watcher instance once the channel is closed or cancelled, so the
        // EditText keeps no listener after collection ends.
        scope.awaitClose { thisTextChanges.removeTextChangedListener(textWatcher) }
    }
}
