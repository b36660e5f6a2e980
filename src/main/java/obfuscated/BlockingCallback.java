/*
 * Adapts ResultCallback to a one-shot latch. Success, cancellation and failure each count the
 * latch down, so a thread waiting on it resumes at the first outcome of any kind.
 */
package obfuscated;

import java.util.concurrent.CountDownLatch;

final class BlockingCallback<T> implements ResultCallback<T> {
    /**
     * Starts at one, so the first callback releases waiters and any later callback leaves it at
     * zero.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    private BlockingCallback() {
    }

    @Override // obfuscated.ResultCallback
    public final void onSuccess(Object obj) {
        this.latch.countDown();
    }

    @Override // obfuscated.ResultCallback
    public final void onCancel() {
        this.latch.countDown();
    }

    @Override // obfuscated.ResultCallback
    public final void onFailure(Exception exc) {
        this.latch.countDown();
    }

    public BlockingCallback(int i) {
    }
}
