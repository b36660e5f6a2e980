/*
 * Receives a shared running call's outcome: a result, an error, or cancellation.
 */
package retrofit2.adapter.rxjava

interface RunningCallObserver<T> {

    fun onResult(result: Result<T>)

    fun onError(error: Throwable)

    fun onCancelled()
}
