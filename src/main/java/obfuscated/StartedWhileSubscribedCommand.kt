package obfuscated

import kotlinx.coroutines.delay

internal class StartedWhileSubscribedCommand(private val owner: StopTimeoutSharingStarted) {

    /**
     * With subscribers present START is emitted at once; otherwise STOP waits owner.stopTimeout
     * milliseconds first.
     */
    suspend fun FlowCollector<SharingCommand>.command(subscriptionCount: Int) {
        when {
            subscriptionCount > 0 -> emit(SharingCommand.START)
            else -> {
                delay(owner.stopTimeout)
                // Stop once the timeout has passed, then wait and reset the replay cache
                emit(SharingCommand.STOP)
                // Long.MAX_VALUE milliseconds outlasts any real run, so the reset below is
                // effectively unreachable.
                delay(Long.MAX_VALUE)
                emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
            }
        }
    }
}
