/*
 * Drains a TaskDispatcher: each loop takes the next task while holding the dispatcher's lock, runs
 * it outside the lock, and stops once the dispatcher returns null. When FINE logging is enabled,
 * the start and the finish or failure of each run are logged with the elapsed time. A throwing
 * task ends this loop, and its exception still reaches the caller.
 */
package obfuscated

import java.util.logging.Level

/**
 * Runs the dispatcher's pending tasks one after another until none is left.
 */
public class QueueRunner(
    val dispatcher: TaskDispatcher,
) : Runnable {
    override fun run() {
        while (true) {
            val call = synchronized(dispatcher) { dispatcher.awaitTaskToRun() } ?: return
            // Every task handed out must have its queue set; a null queue throws here before the
            // task runs.
            val exchangeCodec = call.queue!!
            var logStartTimeNanos = -1L
            val loggingEnabled = TaskDispatcher.logger.isLoggable(Level.FINE)
            if (loggingEnabled) {
                logStartTimeNanos = System.nanoTime()
                TaskLogger.log(call, exchangeCodec, "starting")
            }
            try {
                try {
                    dispatcher.runTask(call)
                } catch (e: Throwable) {
                    // Hand this runner back to the backend before rethrowing
                    dispatcher.backend.execute(this)
                    throw e
                }
            } catch (e: Throwable) {
                if (loggingEnabled) {
                    TaskLogger.log(call, exchangeCodec, "failed a run in ${TaskLogger.formatDuration(System.nanoTime() - logStartTimeNanos)}")
                }
                throw e
            }
            if (loggingEnabled) {
                TaskLogger.log(call, exchangeCodec, "finished run in ${TaskLogger.formatDuration(System.nanoTime() - logStartTimeNanos)}")
            }
        }
    }
}
