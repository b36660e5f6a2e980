/*
 * Abstract event loop: subclasses supply the thread, and delayed resumes go to DefaultExecutor.
 */
package obfuscated

abstract class EventLoopDispatcher : EventLoop() {
    abstract fun getThread(): Thread?

    open fun scheduleResumeAfterDelay(delayMillis: Long, continuation: EventLoopBase.DelayedTask) {
        DefaultExecutor.schedule(delayMillis, continuation)
    }
}
