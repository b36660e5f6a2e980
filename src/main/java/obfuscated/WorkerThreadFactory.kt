/*
 * Names each thread with a prefix chosen by useWmPrefix and an atomic counter starting at 1, such
 * as androidx.work-1. Concurrent calls therefore get distinct numbers.
 */
package obfuscated

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class WorkerThreadFactory(val useWmPrefix: Boolean) : ThreadFactory {
    val threadCount = AtomicInteger(0)
    override fun newThread(runnable: Runnable): Thread {
        val prefix = if (useWmPrefix) "WM.task-" else "androidx.work-"
        return Thread(runnable, prefix + threadCount.incrementAndGet())
    }
}
