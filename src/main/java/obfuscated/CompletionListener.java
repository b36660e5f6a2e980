/*
 * Callback that receives a finished PendingTask through onComplete.
 */
package obfuscated;

public interface CompletionListener<TResult> {
   void onComplete(PendingTask task);
}
