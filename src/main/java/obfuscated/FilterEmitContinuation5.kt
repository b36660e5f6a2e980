/*
 * Coroutine continuation for FilteredCollector.emit: on resumption it stores the result, sets the
 * sign bit of label and calls emit again with a null value and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class FilterEmitContinuation5(private val owner: FilteredCollector<*>, completion: Continuation<Any?>?) : ContinuationImpl(completion)
{
	public var result: kotlin.Any? = null
	public var label: Int = 0
	public override fun invokeSuspend(result: Result<Any?>): kotlin.Any?
	{
		this.result = result
		this.label = label or Int.MIN_VALUE
		return owner.emit(null, this)
	}
}
