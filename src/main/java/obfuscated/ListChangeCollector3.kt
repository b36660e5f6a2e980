/*
 * Keeps a list of the active press interactions and mirrors whether any remain into a Compose
 * state flag.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import java.util.ArrayList

internal class ListChangeCollector3<T>(
    val items: ArrayList<UserInteraction>,
    val hasItems: MutableState<Boolean>,
) : ValueSink<UserInteraction> {

    override suspend fun emit(value: UserInteraction) {
        when (value) {
            is PressEvent.Started -> items.add(value)
            is PressEvent.Finished -> items.remove(value.start)
            is PressEvent.Cancelled -> items.remove(value.start)
        }

        hasItems.value = items.isNotEmpty()
    }
}
