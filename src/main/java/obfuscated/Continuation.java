/*
 * Chains work: then receives a prior result and returns the next Task, and may throw.
 */
package obfuscated;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface Continuation<TResult, TContinuationResult> {
    Task then(Object obj) throws InterruptedException, ExecutionException, JSONException;
}
