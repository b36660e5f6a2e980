/*
 * Coroutine context element holding a dispatcher and a shared atomic counter, found in a context
 * by its companion Key.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

@Keep2
class CounterContextElement(val dispatcher: ResumeDispatcher) : CoroutineContext.Element {
  val activeCount = AtomicInteger(0)

  override val key: CoroutineContext.Key<*>
    get() = Key

  companion object Key : CoroutineContext.Key<CounterContextElement>
}
