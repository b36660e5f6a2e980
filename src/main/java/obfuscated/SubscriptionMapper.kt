/*
 * Flow collector that shifts press interactions by the mapper's offset before forwarding them,
 * keeping mapped presses so later releases and cancels refer to the shifted press.
 */
package obfuscated

import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

@KeepClass
internal class SubscriptionMapper<T>(
    private val downstream: FlowCollector<T>,
    private val mapper: TimedCache,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(
            with(mapper) {
                when (value) {
                    is PressInteraction.Press -> {
                        // A press at (100, 50) with offset (10, 20) becomes one at (90, 30),
                        // stored under the original press.
                        PressInteraction.Press(value.pressPosition - offset).also { mapped ->
                            pressInteractions[value] = mapped
                        }
                    }
                    is PressInteraction.Release -> {
                        // An unknown press, or one already removed, passes the original event
                        // through.
                        pressInteractions.remove(value.press)?.let { PressInteraction.Release(it) }
                            ?: value
                    }
                    is PressInteraction.Cancel -> {
                        pressInteractions.remove(value.press)?.let { PressInteraction.Cancel(it) }
                            ?: value
                    }
                    else -> value
                }
            } as T,
        )
    }
}
