/*
 * Continuation that records the value it is resumed with, then calls owner.emit again with a null
 * value, passing itself so emit can continue.
 */
package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DropWhileEmitContinuation(
  internal val owner: DropWhileFlow<Any?>,
  completion: Continuation<Any?>
) : ContinuationImpl(completion) {
  internal var result: Any? = null

  override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
    this.result = result.value
    return owner.emit(null, this)
  }
}
