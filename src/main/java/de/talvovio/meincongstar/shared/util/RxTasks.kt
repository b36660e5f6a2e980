package de.talvovio.meincongstar.shared.util

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import rx.Observable

/**
 * Play Services tasks (the ML Kit recognizers' results) as RxJava 1 observables.
 */
object RxTasks {
    /** Emits the task's result once and completes; a failed or cancelled task ends in onError. */
    @JvmStatic
    fun <T> toObservable(task: Task<T>): Observable<T> = Observable.unsafeCreate { subscriber ->
        task.addOnSuccessListener { result ->
            if (!subscriber.isUnsubscribed) {
                subscriber.onNext(result)
                subscriber.onCompleted()
            }
        }.addOnFailureListener { error ->
            if (!subscriber.isUnsubscribed) subscriber.onError(error)
        }.addOnCanceledListener {
            if (!subscriber.isUnsubscribed) subscriber.onError(CancellationException("task cancelled"))
        }
    }
}
