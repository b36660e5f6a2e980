/*
 * Extension on AutomationPreparer that forwards its arguments unchanged to prepareScheduleData,
 * passing the cache before the data, and returns that result directly.
 */
package obfuscated

internal suspend fun AutomationPreparer.prepareData(
	data: Schedule.Data,
	prepareCache: PrepareCache,
	schedule: Schedule,
	onDeferredRequest: suspend (DeferredRequest) -> DeferredResult,
	onPrepareInfo: suspend () -> PrepareInfoResult<PrepareInfo>,
	onPrepareSchedule: (PrepareInfo, PrepareContext) -> PreparedSchedule
): PrepareOutcome.Result<PreparedData> = prepareScheduleData(
	prepareCache,
	data,
	schedule,
	onDeferredRequest,
	onPrepareInfo,
	onPrepareSchedule
)
