import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rx.Emitter
import rx.Observable

/**
 * Runs the suspend block in [scope] once per subscription and emits its result, then completes.
 * A failure, cancellation included, reaches the subscriber as an error; unsubscribing cancels the
 * running block.
 */
fun <T> (suspend () -> T).toRxObservable(scope: CoroutineScope): Observable<T> =
    Observable.create({ emitter ->
        val job = scope.launch {
            try {
                emitter.onNext(this@toRxObservable())
                emitter.onCompleted()
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
        emitter.setCancellation { job.cancel() }
    }, Emitter.BackpressureMode.BUFFER)
