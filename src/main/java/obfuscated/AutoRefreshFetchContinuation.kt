/*
 * Re-enters AutoRefreshingDataProvider.fetch on resumption, storing the resumed value and passing
 * itself with null arguments.
 */
package obfuscated

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of AutoRefreshingDataProvider.fetch
internal class AutoRefreshFetchContinuation internal constructor(
	private val provider: AutoRefreshingDataProvider<*, *>,
	continuation: ContinuationImpl,
) : ContinuationImpl(
	continuation,
) {

	var `L$0`: Any? = null

	var `L$1`: Any? = null

	var `L$2`: Any? = null

	// The value passed to `invokeSuspend` on resumption
	var result: Any? = null

	var label: kotlin.Int = 0

	override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
		this@AutoRefreshFetchContinuation.result = `$result`.value
		// Sets the sign bit of label before fetch is re-entered.
		label = label or Int.MIN_VALUE
		val fetch = provider.fetch(null, null, this)
		// COROUTINE_SUSPENDED is returned unchanged so the caller stays suspended; any other value
		// is wrapped in Result.
		if (fetch === COROUTINE_SUSPENDED) {
			return fetch
		}
		return Result(fetch)
	}
}
