package obfuscated

import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer
import kotlin.Result
import kotlin.coroutines.Continuation

@AnnotationI
internal class ContinuationConsumer2<T> : AtomicBoolean(), Consumer<T> {
    @AnnotationG
    private var continuation: Continuation<T>? = null

    // Only the first accepted value resumes the continuation.
    override fun accept(t: T) {
        if (compareAndSet(false, true)) {
            // continuation must be assigned before the first accept; otherwise this throws
            // NullPointerException, and the flag stays set.
            continuation!!.resumeWith(Result.success(t))
        }
    }

    override fun toString(): String {
        return "ContinuationConsumer(resultAccepted = ${get()})"
    }
}
