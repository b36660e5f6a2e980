/*
 * Implements CompletionListener for a PendingTask without reading the task.
 */
package obfuscated;

public final class CompleteHandler implements CompletionListener {

    @Override
    public final void onComplete(PendingTask task) {
        throw null;
    }
}
