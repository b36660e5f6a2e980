/*
 * Records what a running call reports: onResult stores the result and marks completion,
 * onCancelled only marks completion, and onError only stores the throwable. The getters expose
 * these values to readers on other threads.
 */
package retrofit2.adapter.rxjava;

import retrofit2.Call;

/**
 * Observes and stores the calls, its results, delegate's errors and request completions.
 */
class Observer<T> implements RunningCallObserver<T> {

  private Call<T> call;
  private volatile Throwable error;
  private volatile Result<T> result;
  /**
   * True after a result or a cancellation, so true with a null result means the call was
   * cancelled.
   */
  private volatile boolean completed = false;

  Observer(Call<T> call) {
    setCall(call);
  }

  Call<T> getCall() {
    return this.call;
  }

  Throwable getError() {
    return error;
  }

  synchronized Result<T> getResult() {
    return result;
  }

  boolean isCompleted() {
    return completed;
  }

  @Override
  public void onCancelled() {
    completed = true;
  }

  @Override
  public void onError(final Throwable t) {
    this.error = t;
  }

  @Override
  public synchronized void onResult(final Result<T> r) {
    this.result = r;
    completed = true;
  }

  void setCall(final Call<T> call) {
    this.call = call;
  }
}
