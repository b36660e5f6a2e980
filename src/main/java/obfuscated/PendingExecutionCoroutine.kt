package obfuscated

import com.urbanairship.UALog

/**
 * Runs a pending execution after marking that a job ran.
 *
 * If the pending execution is not runnable, or the policy does not match its job type, it is
 * rescheduled. Otherwise it is executed, and a failed execution is added back to the pending set.
 */
internal suspend fun ActionSink.runPendingExecution(
    jobRan: AtomicState<Boolean>,
    pending: ActionSink.PendingExecution,
) {
    // Mark that a job ran
    while (!jobRan.compareAndSet(jobRan.value, true)) {}

    // The job-ran flag is set before the runnable check, so it stays true even when the execution
    // is only rescheduled.
    val canCheck = checkRunnable(pending)
    if (!canCheck || !policy.matches(pending.startTime.data.jobType)) {
        // Not runnable, re-schedule
        UALog.v(message = NotReadyMessage(pending))
        reschedule(pending)
        return
    }

    val status = pending.startTime

    UALog.v(message = AttemptLogMessage(pending))
    val ok = executeAutomation(status, pending.payload)
    UALog.v(message = ExecutionFinishedMessage(pending, ok))

    // Keep the failed execution pending
    if (!ok) {
        // Another writer may swap pendingSet between the read and the compareAndSet, so the add is
        // redone on a fresh copy until the swap succeeds.
        while (true) {
            val current = pendingSet.value
            val updated = current.toMutableSet().apply { add(pending) }
            if (pendingSet.compareAndSet(current, updated)) break
        }
    }
}
