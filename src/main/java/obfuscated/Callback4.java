/*
 * Receives a cancelable request's outcome: a failure throwable or an HttpResult.
 */
package obfuscated;

public interface Callback4<T> {
    void onFailure(CancelableRequest request, Throwable t);

    void onSuccess(CancelableRequest request, HttpResult httpResult);
}
