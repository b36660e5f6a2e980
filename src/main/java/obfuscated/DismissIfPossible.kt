/*
 * Returns false without acting when the state is not dismissible; otherwise it launches dismiss in
 * the given scope and returns true at once, before dismissal finishes.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class DismissIfPossible(
    private val state: DismissibleState,
    private val coroutineScope: CoroutineScope,
) : () -> Boolean {

    override fun invoke(): Boolean {
        if (!state.isDismissible()) {
            return false
        }
        coroutineScope.launch {
            state.dismiss()
        }
        return true
    }
}
