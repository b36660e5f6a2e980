/*
 * Calls stop on the timer for a token 90 minutes after schedule unless cancel runs first: schedule
 * records one runnable per token under lock and hands it to the scheduler, and cancel removes it
 * under lock, then cancels it outside the lock.
 */
package obfuscated

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

public class TimedRunnableScheduler {
    val scheduler: RunnableScheduler
    val timer: PlaybackTimer
    val timeoutMillis: Long
    val lock = Any()
    val runs: LinkedHashMap<Token, Runnable>

    public constructor(runnableScheduler: RunnableScheduler, timer: PlaybackTimer) {
        this.scheduler = runnableScheduler
        this.timer = timer
        this.timeoutMillis = TimeUnit.MINUTES.toMillis(90)
        this.runs = LinkedHashMap()
    }

    public fun cancel(token: Token) {
        val runnable: Runnable?
        synchronized(this.lock) {
            runnable = this.runs.remove(token)
        }
        if (runnable != null) {
            this.scheduler.cancel(runnable)
        }
    }

    public fun schedule(token: Token) {
        val runnable = Runnable { timer.stop(token) }
        synchronized(this.lock) {
            // Scheduling a token again replaces its entry, so cancel reaches only the newest
            // runnable.
            this.runs.put(token, runnable)
        }
        this.scheduler.schedule(runnable, this.timeoutMillis)
    }

}
