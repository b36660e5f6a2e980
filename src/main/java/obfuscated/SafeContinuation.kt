/*
 * Lets a resume arrive either before or after the caller decides to suspend, and delivers the
 * result exactly once. The volatile result field moves from UNDECIDED either to a stored value
 * (resumeWith ran first) or to COROUTINE_SUSPENDED (getOrThrow ran first), and from
 * COROUTINE_SUSPENDED to RESUMED when a later resume is forwarded to the delegate. Every
 * transition is a compare-and-set, so the two calls may race across threads.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class SafeContinuation<in T> internal constructor(
    private val delegate: Continuation<T>,
    initialResult: Any?
) : Continuation<T>, CoroutineStackFrame {
    /**
     * Starting at UNDECIDED lets whichever of getOrThrow and resumeWith runs first choose the
     * path.
     */
    public constructor(delegate: Continuation<T>) : this(delegate, CoroutineSingletons.UNDECIDED)


    override val context: CoroutineContext get() = delegate.context

    @Volatile
    private var result: Any? = initialResult

    public fun getOrThrow(): Any? {
        var result = this.result // atomic read
        if (result === CoroutineSingletons.UNDECIDED) {
            // Winning this swap means no result yet: the caller suspends, and the later resumeWith
            // forwards to the delegate.
            if (resultUpdater.compareAndSet(this, CoroutineSingletons.UNDECIDED, CoroutineSingletons.COROUTINE_SUSPENDED)) return CoroutineSingletons.COROUTINE_SUSPENDED
            result = this.result // reread volatile var
        }
        return when {
            result === CoroutineSingletons.RESUMED -> CoroutineSingletons.COROUTINE_SUSPENDED // already called continuation, indicate SUSPENDED upstream
            // A failure stored before suspension is rethrown in the caller instead of reaching the
            // delegate.
            result is Result.Failure -> throw result.exception
            else -> result // either COROUTINE_SUSPENDED or data
        }
    }

    override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    public override fun resumeWith(result: Result<T>) {
        while (true) { // lock-free loop
            val cur = this.result // atomic read
            when {
                // Resumed before getOrThrow: keep the raw value for getOrThrow to return or throw.
                cur === CoroutineSingletons.UNDECIDED -> {
                    if (resultUpdater.compareAndSet(
                            this,
                            CoroutineSingletons.UNDECIDED,
                            result.value
                        )
                    ) return
                }

                cur === CoroutineSingletons.COROUTINE_SUSPENDED -> {
                    if (resultUpdater.compareAndSet(
                            this,
                            CoroutineSingletons.COROUTINE_SUSPENDED,
                            CoroutineSingletons.RESUMED
                        )
                    ) {
                        // Runs only after winning the swap to RESUMED, so any further resume hits
                        // the else branch and throws.
                        delegate.resumeWith(result)
                        return
                    }
                }

                else -> throw IllegalStateException("Already resumed")
            }
        }
    }

    override fun toString(): String = "SafeContinuation for $delegate"

    private companion object {
        /**
         * Binds to the volatile result field by its name, so renaming that field breaks this
         * updater.
         */
        @Suppress("UNCHECKED_CAST")
        private val resultUpdater: AtomicReferenceFieldUpdater<SafeContinuation<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater<SafeContinuation<*>, Any?>(
                SafeContinuation::class.java,
                Any::class.java as Class<Any?>,
                "result"
            )
    }
}
