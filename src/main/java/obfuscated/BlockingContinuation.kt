package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// A continuation that keeps whatever it was last resumed with.
internal class BlockingContinuation<T, R> protected constructor() : RecursiveScope<T, R>(), Continuation<R> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    var result: Any? = null

    /**
     * Stores the Result wrapper itself, not the unwrapped value; each resume overwrites the last.
     */
    override fun resumeWith(r: Result<R>) {
        result = r
    }
}
