/*
 * Describes a cloneable request that can be cancelled, polled for completion, given callbacks and
 * asked for its result and target.
 */
package obfuscated;

public interface CancelableRequest<T> extends Cloneable {
    void cancel();

    CancelableRequest clone();

    HttpResult getRequest();

    boolean isDone();

    void addCallback(RequestCallback callback);

    RequestBuilderHelper getTarget();
}
