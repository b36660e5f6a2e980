package obfuscated

/**
 * Moves a prepared schedule on to its next state.
 */
private class ScheduleStateUpdater(private val owner: ActionSink) :
    Function1<AutomationScheduleData, AutomationScheduleData> {

  /**
   * Returns the same job, changed in place. Jobs that are not prepared pass through untouched.
   */
  override fun invoke(job: AutomationScheduleData): AutomationScheduleData {
    val nowMs = owner.clock.currentTimeMillis()

    // Only prepared schedules change
    if (job.isInStates(setOf(StatusFlag.PREPARED))) {
      // Exceeded the limit or the end, finish the schedule
      if (job.hasExceededLimit() || job.isEndTimeReached(nowMs)) {
        // The limit and end-time checks come first, so an expired job finishes even when an
        // interval is set.
        job.finish(nowMs)
        return job
        // An interval is set, pause the schedule
      } else if (job.schedule.interval != null) {
        job.setState(StatusFlag.PAUSED, nowMs)
        job.nextTrigger = null
        job.triggerContext = null

        return job
        // Return to idle
      } else {
        job.resetToIdle(nowMs)
        return job
      }
    }
    return job
  }
}
