/*
 * startCountdown stores an absolute end time taken from the clock and an initial whole-second
 * count. It then replaces any running job with a new CountdownLoop in the caller's scope.
 */
package obfuscated

import de.talvovio.meincongstar.features.login.CountdownLoop
import java.time.Clock
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Counts the seconds down to an end time (the login's TAN page); [CountdownLoop] moves it on.
 */
class CountdownDelegateImpl(private val clock: Clock = Clock.systemUTC()) {

    val endTimePoint = MutableStateFlow(0L)

    val countdownSeconds = MutableStateFlow(0)

    val remainingTime: StateFlow<Int> = countdownSeconds

    private var job: Job? = null

    fun startCountdown(duration: Duration, scope: CoroutineScope) {
        // For example, 90 s at millis 1000 gives 91000. inWholeSeconds truncates, so 90.9 s starts
        // the count at 90.
        endTimePoint.value = clock.millis() + duration.inWholeMilliseconds
        countdownSeconds.value = duration.inWholeSeconds.toInt()
        // Cancelling first keeps a single loop writing the shared flows after a restart.
        job?.cancel()
        job = scope.launch { CountdownLoop(this@CountdownDelegateImpl).run() }
    }
}
