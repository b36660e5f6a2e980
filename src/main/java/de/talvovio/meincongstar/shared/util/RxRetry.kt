package de.talvovio.meincongstar.shared.util

import rx.Observable
import java.util.concurrent.TimeUnit

/** Resubscribes after a failure up to [times] more times, [delay] apart; the last failure goes on. */
fun <T> Observable<T>.withRetry(times: Int, delay: Long, unit: TimeUnit): Observable<T> =
    retryWhen { errors ->
        errors.zipWith(Observable.range(1, times + 1)) { error, attempt -> error to attempt }
            .flatMap { (error, attempt) ->
                if (attempt > times) Observable.error<Long>(error) else Observable.timer(delay, unit)
            }
    }
