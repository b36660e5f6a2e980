/*
 * Callback with a single no-argument onFinished method; its type parameter T appears in no method.
 */
package obfuscated;

public interface OnFinishedListener<T> {
    void onFinished();
}
