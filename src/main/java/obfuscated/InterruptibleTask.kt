/*
 * Uses one atomic int to settle a race between handle, which may run on any thread, and finish.
 * Whichever moves the state off 0 first wins: handle interrupts runnerThread, while finish
 * disposes disposable instead. State 2 marks an interrupt still being delivered, so finish waits
 * for it.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Interrupts the thread that created it when [handle] is invoked, unless [finish] was called before.
 * [finish] clears a pending interrupt and disposes [disposable] if it was not interrupted.
 */
internal class InterruptibleTask(
    val owner: TaskJob
) : CompletionHandler {

    /**
     * Read and written only through stateUpdater, whose field-name string must match this name
     * exactly.
     */
    @Volatile
    private var `_state$volatile` = 0

    override fun handle(cause: Throwable?) {
        loop@while (true) {
            when (val prevState = stateUpdater.get(this)) {
                FINISHED -> return
                INTERRUPTED, // runner thread already interrupted
                INTERRUPTEE -> return // interrupt is being delivered
                PRE_FILE_RUNNING -> {
                    // A failed CAS means finish moved the state first, so the loop re-reads it.
                    if (stateUpdater.compareAndSet(this, prevState, INTERRUPTEE)) {
                        runnerThread.interrupt()
                        // Publishing INTERRUPTED only after interrupt() returns is what releases
                        // finish from its spin.
                        stateUpdater.set(this, INTERRUPTED)
                        return
                    }
                    continue@loop
                }

                else -> illegalState(prevState)
            }
        }
    }

    fun finish() {
        loop@while (true) {
            when (val prevState = stateUpdater.get(this)) {
                INTERRUPTED -> {
                    // Thread.interrupted clears only the calling thread's flag, so this undoes the
                    // delivered interrupt only when finish runs on runnerThread.
                    Thread.interrupted() // Clear interrupted state
                    return
                }
                INTERRUPTEE -> continue@loop
                // A failed CAS falls out of the when and retries, picking up the state handle just
                // set.
                PRE_FILE_RUNNING -> if (stateUpdater.compareAndSet(this, prevState, FINISHED)) {
                    disposable?.dispose()
                    return
                }

                else -> illegalState(prevState)
            }
        }
    }

    var disposable: Disposable? = null

    val runnerThread = Thread.currentThread()

    companion object {
        val stateUpdater = AtomicIntegerFieldUpdater.newUpdater(
            InterruptibleTask::class.java, "_state\$volatile"
        )

        private const val PRE_FILE_RUNNING = 0
        private const val FINISHED = 1
        private const val INTERRUPTEE = 2
        private const val INTERRUPTED = 3

        // Also reached by a second finish call, because FINISHED has no branch there.
        fun illegalState(prevState: Int): Nothing {
            throw IllegalStateException("Illegal state $prevState")
        }
    }
}
