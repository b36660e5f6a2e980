/*
 * State machine for a suspend call. It first acquires owner.a, then publishes a value built by
 * SnackbarHostController.a into owner.b, and suspends on a cancellable continuation until that is
 * resumed, returning its result. Label 0 waits for the mutex, label 1 resumes once the mutex is
 * held, and label 2 resumes with the result. On every exit, normal or thrown, owner.b is set to
 * null first and the mutex is then released with a(null).
 */
package obfuscated

/**
 * Continuation of `showSnackbar` on [SnackbarHostController]: while holding the mutex it
 * publishes the pending snackbar and waits for its result.
 */
@JQ1(c = "androidx.compose.material.SnackbarHostState", f = "SnackbarHost.kt", l = [367, 370], m = "showSnackbar")
internal class ShowSnackbarContinuation(
    private val owner: SnackbarHostController,
    completion: xp1<Any?>?,
) : Bp1(completion) {
    /** Saved message. */
    var first: Any? = null

    /** Saved action label. */
    var second: Any? = null

    /** Saved duration. */
    var third: Any? = null

    /** Saved mutex instance. */
    var lock: Any? = null

    /** Saved continuation. */
    var self: Any? = null

    /** Continuation label. */
    var label: Int = 0

    /** Result of the last suspension. */
    var result: Any? = null

    override fun p(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val continuation: ShowSnackbarContinuation
        // The sign bit set just above is removed here to recover the plain state number.
        if ((label and Int.MIN_VALUE) != 0) {
            label -= Int.MIN_VALUE
            continuation = this
        } else {
            continuation = ShowSnackbarContinuation(owner, this)
        }
        var outcome = continuation.result
        val suspended = Hw1.COROUTINE_SUSPENDED
        val currentData = owner.b
        val lock: Td5
        // State 2: the result has arrived. If QT6.b throws, the data is cleared and the lock
        // released before the error is rethrown.
        if (continuation.label == 2) {
            lock = continuation.lock as Td5
            try {
                QT6.b(outcome)
            } catch (e: Throwable) {
                try {
                    (currentData as RP7).setValue(null)
                } finally {
                    lock.a(null)
                }
                throw e
            }
        } else {
            val message: String?
            val actionLabel: String?
            val duration: QN7?
            if (continuation.label == 0) {
                QT6.b(outcome)
                val mutex = owner.a
                lock = mutex
                // In this path the saved fields are all null, so the publish below uses a null
                // message, action label and duration.
                continuation.first = null
                continuation.second = null
                continuation.third = null
                continuation.lock = lock
                continuation.label = 1
                // If mutex.c suspends, execution comes back later in state 1 with the lock held.
                if (mutex.c(continuation) === suspended) {
                    return suspended
                }
                duration = null
                actionLabel = null
                message = null
            } else if (continuation.label == 1) {
                lock = continuation.lock as Td5
                duration = continuation.third as QN7?
                actionLabel = continuation.second as String?
                message = continuation.first as String?
                QT6.b(outcome)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                continuation.first = message
                continuation.second = actionLabel
                continuation.third = duration
                continuation.lock = lock
                continuation.self = continuation
                continuation.label = 2
                // q() is called on the WB0 before the data that references it is published; p()
                // then returns either the suspend marker or the result.
                val cancellable = WB0<Any?>(1, gW3.b(continuation))
                cancellable.q()
                val data = SnackbarHostController.a(message, actionLabel, duration, cancellable)
                (currentData as RP7).setValue(data)
                outcome = cancellable.p()
                if (outcome === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                try {
                    (currentData as RP7).setValue(null)
                } finally {
                    lock.a(null)
                }
                throw e
            }
        }
        // The snackbar is gone: clear the published data and release the mutex.
        try {
            (currentData as RP7).setValue(null)
        } finally {
            lock.a(null)
        }
        return outcome
    }
}
