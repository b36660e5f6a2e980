/*
 * Suspending function of one argument, a list of ids, that passes the list to updateScheduleStates
 * on the captured ScheduleSource and then completes with Unit. It runs as a two-state machine.
 * invoke builds a fresh instance holding the list and starts it, and a suspended call later
 * resumes in state 1.
 */
package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Passes the received list of trigger ids on to the schedule source
@kotlin.coroutines.jvm.internal.DebugMetadata(f = "AutomationStore.kt", l = [309], m = "invokeSuspend", c = "com.urbanairship.automation.engine.AutomationDao\$deleteTriggers\$2")
internal class DaoDeleteTriggersCoroutine(
	private val source: ScheduleSource,
	completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<kotlin.collections.List<kotlin.String>, Continuation<in kotlin.Unit>, Any?> {
	/**
	 * Holds the list given to create until state 0 reads it.
	 */
	private var `L$0`: Any? = null
	/**
	 * Resume point: 0 before the call and 1 after it; any other value throws.
	 */
	private var label = 0

	override fun create(
		value: Any?,
		completion: Continuation<*>
	): Continuation<kotlin.Unit> {
		val lambda = DaoDeleteTriggersCoroutine(this.source, completion as Continuation<Any?>)
		lambda.`L$0` = value
		return lambda
	}

	override fun invoke(
		p1: kotlin.collections.List<kotlin.String>,
		p2: Continuation<in kotlin.Unit>
	): Any? = (create(p1, p2) as DaoDeleteTriggersCoroutine).invokeSuspend(Result.success(kotlin.Unit))

	override fun invokeSuspend(result: Result<Any?>): Any? {
		when (this.label) {
			0 -> {
				// Rethrows a failure delivered with the start.
				result.getOrThrow()
				val list = this.`L$0` as kotlin.collections.List<kotlin.String>
				val source = this.source
				// Set before calling, so a resume after suspension enters state 1 instead of
				// repeating the update.
				this.label = 1
				if (source.updateScheduleStates(list, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
			}
			1 -> result.getOrThrow()
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		return kotlin.Unit
	}
}
