package obfuscated

import com.urbanairship.UALog
import kotlin.coroutines.cancellation.CancellationException

class TaskResultHandler(
    private val client: ClientFactory,
    private val delegate: DelegateProvider,
    private val config: ScheduleStore2,
) :
    TaskHandler {

  suspend fun execute(schedule: PreparedSchedule): ExecutionResult {
    // CancellationException is rethrown, so a cancelled execution propagates instead of
    // returning RETRY.
    return try {

      when (val data = schedule.data) {
        is PreparedData.ClientPayload -> {
          client.execute(data.value, schedule.info)
        }
        is PreparedData.DelegatePayload -> {
          delegate.execute(schedule.info, data.value)
        }
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      // Any other Exception is logged and mapped to RETRY; Errors are not caught.
      UALog.e(e, AutomationFailureMessage(schedule))
      ExecutionResult.RETRY
    }
  }
}
