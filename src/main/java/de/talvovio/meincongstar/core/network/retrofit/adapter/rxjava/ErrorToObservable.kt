package de.talvovio.meincongstar.core.network.retrofit.adapter.rxjava

import retrofit2.adapter.rxjava.Result
import rx.internal.util.ScalarSynchronousObservable

/**
 * Internal utility function to route errors to observables for a convenient success/error result
 * handling
 */
internal object ErrorToObservable : (Throwable?) -> ScalarSynchronousObservable<Result<Any>?> {

    /**
     * Wraps the error in a result that is emitted once, so error paths reach subscribers through
     * onNext rather than onError.
     */
    override operator fun invoke(throwable: Throwable?): ScalarSynchronousObservable<Result<Any>?> {
        val errorResponse: Result<Any> = Result.error(throwable)
        return ScalarSynchronousObservable.create(errorResponse)
    }
}
