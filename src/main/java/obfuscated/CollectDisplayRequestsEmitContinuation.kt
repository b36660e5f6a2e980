/*
 * Holds the suspend state for DisplayRequestCollector.emit. On resume it stores the result, sets
 * the label's sign bit and calls emit again with a null value and itself.
 */
package obfuscated

import kotlin.coroutines.Continuation

class CollectDisplayRequestsEmitContinuation(
  private val outer: DisplayRequestCollector,
  continuation: Continuation<Any?>?,
) : ContinuationBase(continuation) {
  internal var result: Any? = null

  internal var label = 0

  internal var savedValue: Any? = null

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    return outer.emit(null, this)
  }
}
