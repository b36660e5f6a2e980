/*
 * A coroutine context element that sets a thread-local to a fixed value whenever the coroutine
 * resumes on a thread, and restores the prior value when it suspends or ends. It is keyed by a
 * ThreadLocalKey built from its ThreadLocal, which get and minusKey compare against.
 */
package obfuscated

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement

public class ThreadLocalContextElement<T>(
        private val value : T,
        private val threadLocal : ThreadLocal<T>
) : ThreadContextElement<T> {
    public override val key : CoroutineContext.Key<*> = ThreadLocalKey(threadLocal)

    override fun updateThreadContext(context : CoroutineContext) : T {
        val oldState = threadLocal.get()
        threadLocal.set(value)
        // The coroutine machinery hands this old value back to restoreThreadContext, so nesting
        // unwinds correctly.
        return oldState
    }

    override fun restoreThreadContext(context : CoroutineContext, oldState : T) {
        threadLocal.set(oldState)
    }

    @Suppress("UNCHECKED_CAST")
    public override operator fun <E : CoroutineContext.Element> get(key : CoroutineContext.Key<E>) : E? =
        if (this.key == key) this as E else null

    public override fun minusKey(key : CoroutineContext.Key<*>) : CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this

    public override fun toString() : String {
        return "ThreadLocal(value=$value, threadLocal = $threadLocal)"
    }

}
