package obfuscated

import kotlinx.coroutines.delay

/**
 * Re-checks every countdown once a second and stops when none are left.
 */
class OtpRestartCountdownLoop(private val repository: OtpRepository) {

    suspend fun run() {
        // The loop ends only when the map is empty, so each live entry adds one tick per second.
        while (repository.countdowns.isNotEmpty()) {
            delay(1000)
            // Keeps only the countdowns that still have time left and publishes a tick per entry
            repository.countdowns = repository.countdowns.mapNotNull { (remainder, waitedOtpItem) ->
                val remainingSeconds = repository.remainingSeconds(waitedOtpItem)
                // Emits for every entry, even one dropping out this round, so listeners get a
                // final tick before it is removed.
                repository.countdownTicks.emit(repository.clock.millis())
                if (remainingSeconds != null) {
                    remainder to waitedOtpItem
                } else {
                    null
                }
            }.toMap()
        }
    }

}
