/*
 * Runs a WorkSource while timing it and reports the outcome to a TaskScope. run emits a start
 * event and starts an ElapsedTimer. It then either suspends on a continuation stored in
 * PendingResultStorage and triggers a callback source, or awaits a suspending source. After
 * stopping the timer, it emits a success, cancelled or dismissed event carrying the elapsed time.
 */
package obfuscated

import android.content.Context
import java.util.UUID
import kotlin.concurrent.withLock
import kotlin.coroutines.suspendCoroutine

class TimedWorkRunner(val source: WorkSource) : WorkRunnable {
    override suspend fun run(context: Context, scope: TaskScope): SuspendStatus {
        scope.emit(TaskStartEvent(), null)
        val timer = TimerSource.create(context)
        val timedExecution = ElapsedTimer(timer)
        timedExecution.start()
        val result = when (val workSource = source) {
            is WorkSource.Callback -> {
                suspendCoroutine<WorkResult> { continuation ->
                    // The continuation is registered under a fresh token before the source is triggered.
                    val callback = PendingResultCallback(continuation)
                    val token = UUID.randomUUID().toString()
                    // The callback map is written while holding PendingResultStorage.lock.
                    PendingResultStorage.lock.withLock {
                        PendingResultStorage.callbacks[token] = callback
                    }
                    PendingResultStorage(token)
                    workSource.trigger()
                }
            }
            is WorkSource.Suspending -> workSource.await()
            else -> throw UnknownEnumException()
        }
        // Stopping the timer before examining the result keeps event emission out of the measured
        // time.
        timedExecution.stop()
        when (result) {
            is WorkResult.Failure -> throw NullPointerException()
            is WorkResult.Success -> scope.emit(DurationFormatter.formatter.successEvent(timedExecution.elapsedTime()), null)
            is WorkResult.Cancelled -> scope.emit(DurationFormatter.formatter.cancelledEvent(timedExecution.elapsedTime()), null)
            is WorkResult.Dismissed -> scope.emit(DurationFormatter.formatter.dismissedEvent(timedExecution.elapsedTime()), null)
            else -> throw UnknownEnumException()
        }
        return SuspendStatus.FINISHED
    }

    /**
     * A callback source reports a read-only view of a state created with true; a suspending source
     * supplies its own state.
     */
    override fun getState(): FlowState {
        return when (val workSource = source) {
            is WorkSource.Callback -> FlowStateViews.readOnly(MutableFlowStates.create(true))
            is WorkSource.Suspending -> workSource.state()
            else -> throw UnknownEnumException()
        }
    }
}
