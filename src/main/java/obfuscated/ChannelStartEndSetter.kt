package obfuscated

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel

/**
 * Sends a new value to [channel] once both ends are set; otherwise starts a new range with it.
 */
fun ChannelStartEndSetter(
    scope: PendingActions,
    start: MutableState<Scheduler?>,
    end: MutableState<Scheduler?>,
    channel: Channel<Scheduler>
): () -> Unit = {
    val s = RawConstraintSetHolder(
        obj = scope.source.current()
    )
    if (start.value != null && end.value != null) {
        // trySend never suspends, and a full or closed channel drops the value.
        channel.trySend(s)
    } else {
        start.value = s
        // Both ends now hold the same value, so the next call sends instead.
        end.value = start.value
    }
}
