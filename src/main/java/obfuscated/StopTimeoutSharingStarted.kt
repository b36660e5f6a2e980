/*
 * Decides when a shared flow's upstream runs from its subscriber count: any subscriber starts it,
 * and when the count drops to zero it stops only after stopTimeout milliseconds. transformLatest
 * cancels a pending delay whenever the count changes, so a subscriber arriving within the timeout
 * keeps sharing alive without a restart.
 */
package obfuscated

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.transformLatest

@PlatformStatus
internal class StopTimeoutSharingStarted(
    val stopTimeout: Long
) : SharingStarted {
    init {
        require(stopTimeout >= 0) { "stopTimeout($stopTimeout ms) cannot be negative" }
    }

    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        subscriptionCount
            .transformLatest { count ->
                if (count > 0) {
                    emit(SharingCommand.START)
                } else {
                    delay(stopTimeout)
                    emit(SharingCommand.STOP)
                }
            }
            .dropWhile { it != SharingCommand.START }
            .distinctUntilChanged()

    override fun equals(other: Any?): Boolean =
        other is StopTimeoutSharingStarted &&
                stopTimeout == other.stopTimeout

    override fun hashCode(): Int =
        stopTimeout.hashCode() * 31 + Long.MAX_VALUE.hashCode()

    override fun toString(): String {
        val list: List<String> = buildList(2) {
            val timeout = stopTimeout
            if (timeout > 0) add("stopTimeout=${timeout}ms")
        }
        return "SharingStarted.WhileSubscribed(${list.joinToString()})"
    }
}
