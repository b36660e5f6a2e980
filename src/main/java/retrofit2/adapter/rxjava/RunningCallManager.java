/*
 * Deduplicates network calls by RequestKey through one shared instance. The first caller for a key
 * stores a RunningCall and executes its Call once on an RxJava io worker, and later callers with
 * the same key only join its observer list. When execution ends, every observer registered at that
 * moment receives the same Result. The map is changed only while holding its monitor, and the
 * security provider is installed before starting calls until one install succeeds.
 */
package retrofit2.adapter.rxjava;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import security.SecurityProviderInstaller;

import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Handles deduplication of the running calls.
 */
public final class RunningCallManager {

  private static final RunningCallManager INSTANCE = new RunningCallManager();

  /**
   * Holds at most one RunningCall per key; an entry leaves when its result is emitted, its last
   * observer unsubscribes, or all calls are cancelled.
   */
  private final Map<RequestKey, RunningCall<?>> runningCalls = new ConcurrentHashMap<>();
  private final AtomicBoolean securityProviderLoaded = new AtomicBoolean(false);

  private RunningCallManager() {
  }

  public static RunningCallManager getInstance() {
    return INSTANCE;
  }

  private void loadSecurityProvider(final Context context) {
    // Failures are ignored; loading is attempted again on the next call
    try {
      SecurityProviderInstaller.install(context);
      securityProviderLoaded.set(true);
    } catch (Exception e) {
    }
  }

  private <T> void startRunningCall(final RunningCall<T> runningCall) {
    try {
      // execute() blocks this io thread; any exception it throws becomes an error Result instead
      // of escaping to the worker.
      final Response<T> response = runningCall.getCall().execute();
      emitNetworkResult(runningCall, Result.response(response));
    } catch (final Exception e) {
      emitNetworkResult(runningCall, Result.error(e));
    }
  }

  public void cancelAllRunningCalls() {
    synchronized (runningCalls) {
      for (RunningCall<?> perRunningCall : runningCalls.values()) {
        for (final RunningCallObserver<?> observer : perRunningCall.getObservers()) {
          observer.onCancelled();
        }
        perRunningCall.getCall().cancel();
      }
      // With the entries gone, emitNetworkResult for these calls finds no match, so their
      // observers get only onCancelled.
      runningCalls.clear();
    }
  }

  public <T> void emitNetworkResult(final RunningCall<T> runningCall, final Result<T> result) {
    final boolean removed;
    // Removal under the lock hands the result to exactly one emitter, and only while this call is
    // still the one stored under its key: a call cancelled and replaced by a newer one notifies
    // nobody. Observers added after this see no result.
    synchronized (runningCalls) {
      removed = runningCalls.get(runningCall.getRequestKey()) == runningCall;
      if (removed) {
        runningCalls.remove(runningCall.getRequestKey());
      }
    }
    if (removed) {
      for (final RunningCallObserver<T> observer : runningCall.getObservers()) {
        observer.onResult(result);
      }
    }
  }

  public <T> void startRunningCallIfRequired(
      final RequestKey requestKey,
      final Call<T> call,
      final RunningCallObserver<T> runningCallObserver,
      final Context context) {
    synchronized (runningCalls) {
      // The check runs under the map lock, so concurrent first callers don't install the provider
      // twice.
      if (!securityProviderLoaded.get()) {
        loadSecurityProvider(context);
      }
      RunningCall<T> runningCall = (RunningCall<T>) runningCalls.get(requestKey);
      if (runningCall == null) {
        final RunningCall<T> newRunningCall = new RunningCall<>(requestKey, call);
        runningCalls.put(requestKey, newRunningCall);
        newRunningCall.getObservers().add(runningCallObserver);
        final Scheduler.Worker worker = Schedulers.io().createWorker();
        // Unsubscribing in finally releases the worker even when startRunningCall throws.
        worker.schedule(() -> {
          try {
            startRunningCall(newRunningCall);
          } finally {
            worker.unsubscribe();
          }
        });
      } else {
        // A duplicate request joins the running call; the call passed in here is never executed.
        runningCall.getObservers().add(runningCallObserver);
      }
    }
  }

  public void unsubscribeFromRunningCall(
      final RequestKey requestKey,
      final RunningCallObserver<?> recyclingRunningCallObserver) {
    synchronized (runningCalls) {
      final RunningCall<?> runningCall = runningCalls.get(requestKey);
      if (runningCall != null) {
        final List<?> observers = runningCall.getObservers();
        observers.remove(recyclingRunningCallObserver);
        // Only the last observer to leave cancels the call, so others sharing the key still get
        // the result.
        if (observers.isEmpty()) {
          runningCall.getCall().cancel();
          runningCalls.remove(requestKey);
        }
      }
    }
  }
}
