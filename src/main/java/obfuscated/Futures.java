/*
 * Static helpers for creating, combining and observing ListenableFuture values. Immediate futures
 * wrap a value or a failure, and allAsList and allAsListPartial copy the input into a ListFuture
 * that runs on a direct executor. transform turns a plain function into an async one and hands off
 * to transformAsync, which registers a TransformFuture as a listener on the source. addCallback
 * attaches a CallbackRunnable that, once the future completes, reads the result through getDone
 * and routes it to onSuccess or onFailure. propagateTransform feeds a source result into a
 * completer, and can also link the completer back to the source.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;

public final class Futures {
    /**
     * Returns its argument unchanged, so propagateToRoot hands the source result to the completer
     * as it is.
     */
    public static final ResultFunction IDENTITY_FUNCTION = new ResultFunction<Object, Object>() {
        @Override
        public final Object apply(Object obj) {
            return obj;
        }
    };

    private Futures() {
    }

    public static void addCallback(ListenableFuture listenableFuture, Listener5 listener5, Executor executor) {
        // getClass() throws at once on a null listener, instead of when the future completes.
        listener5.getClass();
        listenableFuture.addListener(new CallbackRunnable(listenableFuture, listener5), executor);
    }

    public static ListenableFuture allAsList(List list) {
        // Copies the list so that later edits by the caller cannot reach the combined future; the
        // true flag is the only difference from allAsListPartial.
        return new ListFuture(new ArrayList(list), true, DirectExecutors.directExecutor());
    }

    public static Object getDone(ListenableFuture listenableFuture) throws ExecutionException {
        boolean zIsDone = listenableFuture.isDone();
        // The done flag goes to checkArgument, whose message names the future, before the value is
        // read.
        Preconditions4.checkArgument("Future was expected to be done, " + String.valueOf(listenableFuture), zIsDone);
        return getUninterruptibly(listenableFuture);
    }

    /**
     * Calls get in a loop, swallowing interrupts so the wait goes on. If any interrupt arrived,
     * the thread's interrupt flag is set again before returning or rethrowing, so callers still
     * see it.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean z = false;
        while (true) {
            try {
                Object obj = future.get();
                if (z) {
                    Thread.currentThread().interrupt();
                }
                return obj;
            } catch (InterruptedException unused) {
                z = true;
            } catch (Throwable th) {
                if (z) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    public static ListenableFuture immediateFailedFuture(Throwable th) {
        return new FuturesImpl.Failed(th);
    }

    public static ScheduledFuture immediateFailedScheduledFuture(RejectedExecutionException rejectedExecutionException) {
        return new FuturesImpl.FailedScheduled(rejectedExecutionException);
    }

    public static ListenableFuture immediateFuture(Object obj) {
        // A null value maps to the shared NULL instance rather than a new object.
        return obj == null ? FuturesImpl.Value.NULL : new FuturesImpl.Value(obj);
    }

    public static ListenableFuture nonCancellationPropagating(ListenableFuture listenableFuture) {
        listenableFuture.getClass();
        // A finished future is returned as it is; an unfinished one is wrapped in a
        // DelegatingFuture built through FutureCompleter.create.
        return listenableFuture.isDone() ? listenableFuture : FutureCompleter.create(new DelegatingFuture(listenableFuture, 0));
    }

    public static void propagateToRoot(FutureCompleter.Completer completer, ListenableFuture listenableFuture) {
        propagateTransform(true, listenableFuture, IDENTITY_FUNCTION, completer, DirectExecutors.directExecutor());
    }

    /**
     * Adds a CallbackObserver that passes the source result through resultFunction into completer
     * on the given executor. When z is true, a ListenerRunnable holding the source is also
     * registered on the completer, running on the direct executor.
     */
    public static void propagateTransform(boolean z, ListenableFuture listenableFuture, ResultFunction resultFunction, FutureCompleter.Completer completer, Executor executor) {
        listenableFuture.getClass();
        resultFunction.getClass();
        completer.getClass();
        executor.getClass();
        addCallback(listenableFuture, new CallbackObserver(completer, resultFunction), executor);
        if (z) {
            completer.addListener(new ListenerRunnable(listenableFuture), DirectExecutors.directExecutor());
        }
    }

    public static ListenableFuture allAsListPartial(ArrayList arrayList) {
        return new ListFuture(new ArrayList(arrayList), false, DirectExecutors.directExecutor());
    }

    public static ListenableFuture transform(ListenableFuture listenableFuture, ResultFunction resultFunction, Executor executor) {
        // Wraps the function in a MappingFunction, so that plain and async transforms share one
        // TransformFuture path.
        return transformAsync(listenableFuture, new MappingFunction(resultFunction), executor);
    }

    public static ListenableFuture transformAsync(ListenableFuture listenableFuture, AsyncFunction asyncFunction, Executor executor) {
        TransformFuture transformFuture = new TransformFuture(asyncFunction, listenableFuture);
        // The TransformFuture runs on the given executor once the source completes, but is
        // returned at once.
        listenableFuture.addListener(transformFuture, executor);
        return transformFuture;
    }

    /**
     * Listener task that delivers a completed future's outcome to exactly one of the callback's
     * two methods.
     */
    public static final class CallbackRunnable<V> implements Runnable {
        public final ListenableFuture future;
        public final Listener5 callback;

        public CallbackRunnable(ListenableFuture listenableFuture, Listener5 listener5) {
            this.future = listenableFuture;
            this.callback = listener5;
        }

        @Override
        public final void run() {
            Listener5 listener5 = this.callback;
            Object done;
            try {
                done = Futures.getDone(this.future);
            } catch (ExecutionException e) {
                // An ExecutionException is unwrapped so the callback gets the underlying cause;
                // when there is no cause, the wrapper itself is passed.
                Throwable cause = e.getCause();
                if (cause == null) {
                    listener5.onFailure(e);
                    return;
                } else {
                    listener5.onFailure(cause);
                    return;
                }
            } catch (RuntimeException | Error e2) {
                // Runtime exceptions and errors thrown while reading the result also go to
                // onFailure rather than escaping the executor.
                listener5.onFailure(e2);
                return;
            }
            // Reached only when no exception was caught, so onSuccess and onFailure never both
            // run.
            listener5.onSuccess(done);
        }

        @Override
        public final String toString() {
            return CallbackRunnable.class.getSimpleName() + "," + String.valueOf(this.callback);
        }
    }
}
