package obfuscated

import com.urbanairship.UALog

class TaskResultHandler(
    private val client: ClientFactory,
    private val delegate: DelegateProvider,
    private val config: ScheduleStore2,
) :
    TaskHandler {

  suspend fun execute(schedule: PreparedSchedule): ExecutionResult {
    // CancellationException is an Exception, so a cancelled execution returns RETRY instead of
    // propagating.
    return try {

      when (val data = schedule.data) {
        is PreparedData.ClientPayload -> {
          client.execute(data.value, schedule.info)
        }
        is PreparedData.DelegatePayload -> {
          delegate.execute(schedule.info, data.value)
        }
      }
    } catch (e: Exception) {
      // Any Exception is logged and mapped to RETRY; Errors are not caught.
      UALog.e(e, AutomationFailureMessage(schedule))
      ExecutionResult.RETRY
    }
  }
}
