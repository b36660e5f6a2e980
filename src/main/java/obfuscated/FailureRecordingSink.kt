package obfuscated

import kotlin.jvm.internal.Ref

/**
 * A collector wrapper that forwards values to [upstream] and stores any exception it throws
 * in the [failure] [Ref] before rethrowing it.
 */
internal class FailureRecordingSink<T>(
    @JvmField val upstream: ValueSink<T>,
    @JvmField val failure: Ref.ObjectRef<Throwable?>,
) : ValueSink<T> {
    override suspend fun emit(value: T) {
        try {
            upstream.emit(value)
        } catch (e: Throwable) {
            // Stored before the rethrow, so the failure can still be read after the exception has
            // passed up.
            failure.element = e
            throw e
        }
    }
}
