/*
 * Counts in-flight work under one lock: acquire raises the count and release lowers it, and when
 * it falls to zero the runnable is posted to the executor. Close stops all counting and runs the
 * pending tasks.
 */
package obfuscated

import java.util.ArrayList
import java.util.concurrent.Executor

@GeneratedMarker
class ExecutorGate(val executor: Executor, val onDrained: () -> Unit) {
    val runnable = DispatchRunnable5(6, this)
    val pending = ArrayList<Function0<Unit>>()
    val lock = Any()
    var count = 0
    var closed = false
    var scheduled = false

    fun acquire() {
        synchronized(lock) { if (!closed) count++ }
    }

    fun release() {
        synchronized(lock) {
            // After close, or with nothing acquired, release does nothing, so the count never goes
            // below zero.
            if (closed || count <= 0) return
            count--
            // Once nothing is in flight any more, dispatch the runnable a single time.
            if (!scheduled && count == 0) {
                scheduled = true
                executor.execute(runnable)
            }
        }
    }

    fun close() {
        synchronized(lock) {
            // Setting closed first makes any later acquire or release a no-op.
            closed = true
            for (task in pending) task()
            pending.clear()
        }
    }
}
