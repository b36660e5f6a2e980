/*
 * Adapts a Consumer callback to a suspended coroutine by resuming its continuation with the value,
 * using the inherited AtomicBoolean as the accepted flag.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer
import kotlin.Result
import kotlin.coroutines.Continuation

@AnnotationI
internal class ContinuationConsumer2<T>(
    @AnnotationG
    private val continuation: Continuation<T>
) : AtomicBoolean(), Consumer<T> {

    // Only the first accepted value resumes the continuation.
    override fun accept(t: T) {
        // compareAndSet tests and sets the flag in one atomic step, so concurrent calls cannot
        // both resume.
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.success(t))
        }
    }

    override fun toString(): String {
        return "ContinuationConsumer(resultAccepted = ${get()})"
    }
}
