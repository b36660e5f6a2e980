package obfuscated

import java.lang.ref.WeakReference
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/** Debug state of a coroutine: its state, the last observed thread and the last observed frame. */
class CoroutineStateProbe {
    @Volatile @JvmField var _state: String? = null
    @Volatile @JvmField var lastObservedThread: Thread? = null
    /**
     * A weak reference lets the observed frame be collected while the probe lives on.
     */
    @Volatile @JvmField var _lastObservedFrame: WeakReference<CoroutineStackFrame>? = null

    /** Yields the stack trace element of each frame along the caller chain. */
    suspend fun SequenceScope<StackTraceElement>.walkStackTrace() {
        var frame: CoroutineStackFrame? = _lastObservedFrame?.get()
        while (frame != null) {
            val element = frame.getStackTraceElement()
            if (element != null) {
                yield(element)
            }
            // Each step moves to the caller, so elements come out innermost first.
            frame = frame.callerFrame
        }
    }

    override fun toString(): String = throw NullPointerException()
}
