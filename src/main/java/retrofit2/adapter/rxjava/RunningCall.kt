package retrofit2.adapter.rxjava

import retrofit2.Call

/**
 * A running network call with a list of observers that will be notified about the result of the running call.
 * @see [RequestKey]
 */
data class RunningCall<T>(
        val requestKey: RequestKey,
        val call: Call<T>) {

    /**
     * Observers attached to this call, each notified once it finishes.
     */
    var observers: List<RunningCallObserver<T>> = mutableListOf()
}
