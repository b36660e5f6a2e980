/*
 * Runs a schedule through a fixed series of checks before preparing it: trigger-info freshness,
 * dependencies, frequency limits, local audience, then experiments. Each failed check returns
 * early, either with a Skip result, with a backoff state, or with a Retry. Platform info is
 * resolved once and shared by the audience check, the experiment step and the callbacks. Only a
 * schedule that passes every check reaches evaluateExperimentsWithCallbacks, along with the
 * frequency checker and the experiment result.
 */
package obfuscated

import com.urbanairship.UALog

internal suspend fun AutomationPreparer.prepareSchedule(
    schedule: Schedule,
    prepareCache: PendingCallbackHolder,
    deferredContext: DeferredTriggerContext,
    triggerSessionId: String
): RetryingOperation.Result<SchedulePrepareResult> {

    // The provider key may be null when no trigger info is stored, and the same platform info is
    // reused by every later step.
    val platformInfo = platformInfoProvider.invoke(store.triggerInfo(schedule)?.providerKey)

    // Skip the schedule and wait for pending data when its trigger info is missing or out of date
    if (store.requiresPreparation(schedule)) {
        // The result is true only when trigger info exists, is current, and its source is
        // UP_TO_DATE or STALE. Missing info, info that is not current, or OUT_OF_DATE all give
        // false.
        val shouldEnqueue = store.triggerInfo(schedule)?.let { triggerInfo ->
            if (store.triggerEvaluator.isCurrent(triggerInfo)) {
                when (store.triggerEvaluator.status(triggerInfo.source)) {
                    FreshnessStatus.UP_TO_DATE, FreshnessStatus.STALE -> true
                    FreshnessStatus.OUT_OF_DATE -> false
                }
            } else false
        } ?: false

        if (!shouldEnqueue) {
            UALog.v(null, ScheduleOutOfDateMessage(schedule))
            // Marks the schedule as pending so it can be prepared later instead of being evaluated
            // on outdated data.
            store.preparePending(schedule)
            return RetryingOperation.Result.Success(SchedulePrepareResult.Skip, false)
        }
    }

    // Check that the dependencies are still present
    if (!store.checkDependencies(schedule)) {
        UALog.v(null, MissingDependenciesMessage(schedule))
        return RetryingOperation.Result.Success(SchedulePrepareResult.Skip, false)
    }

    // Check frequency constraints
    val checkable = frequencyLimitManager.getFrequencyChecker(schedule.frequencyConstraintIds).getOrElse { ex ->
        UALog.e(ex, FrequencyLimitFailureMessage(schedule))
        // If the frequency checker cannot be built, the schedule is invalidated before it is
        // skipped.
        store.invalidate(schedule)
        return RetryingOperation.Result.Success(SchedulePrepareResult.Skip, false)
    }

    // Check local audience
    AudienceSelector.combine(schedule.compoundAudience?.selector, schedule.audience?.localAudience)?.let { audience ->
        val localAudienceResult =
            cacheFetcher.evaluate(audience, schedule.evaluationTimestamp, platformInfo)
        if (!localAudienceResult.isMatch) {
            UALog.v(null, LocalAudienceMissMessage(schedule))
            // Unlike the other skips, an audience miss returns the schedule's backoff state and
            // sets the flag to true.
            return RetryingOperation.Result.Success(schedule.toBackoffState(), true)
        }
    }

    // Evaluate experiments
    val experimentResultResult = evaluateExperiments(schedule, platformInfo)

    // Bail early if there was an error resolving experiments
    val error = experimentResultResult.exceptionOrNull()
    if (error != null) {
        UALog.e(error, ExperimentFailureMessage(schedule))
        store.invalidate(schedule)
        return RetryingOperation.Result.Retry(null)
    }

    // getOrThrow cannot throw here, because the failure case already returned above.
    return evaluateExperimentsWithCallbacks(
        prepareCache,
        schedule.scheduleData,
        schedule,
        AutomationPrepareCoroutine(this, deferredContext, platformInfo),
        PrepareCallbacks(this, schedule, experimentResultResult.getOrThrow(), platformInfo, triggerSessionId),
        PrepareCallback(this, checkable)
    )
}
