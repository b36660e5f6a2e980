/*
 * Releases a single-count latch when the task completes, without inspecting the task, so a caller
 * can block until completion.
 */
package obfuscated;

import java.util.concurrent.CountDownLatch;

final class CompletionLatch implements CompletionListener<Void> {
    public final CountDownLatch latch = new CountDownLatch(1);

    public CompletionLatch() {
    }

    @Override // obfuscated.CompletionListener
    public final void onComplete(Task task) {
        this.latch.countDown();
    }
}
