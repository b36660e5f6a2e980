/*
 * Contract for a fetch: it exposes its request, runs with a supplied executor, and reports each
 * item or error to listeners.
 */
package obfuscated;

import java.util.concurrent.Executor;

public interface Fetcher<T>
{
    FetchRequest getRequest();

    void execute(Executor executor, Listener<T> listener);

    void addListener(Listener<T> listener);

    interface Listener<V> {
        void onSuccess(V item);
        void onError(Throwable t);
    }
}
