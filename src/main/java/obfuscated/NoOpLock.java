/*
 * Shared singleton lock whose lock and unlock do nothing, for callers that need a LockHandle but
 * no real locking.
 */
package obfuscated;

public final class NoOpLock implements LockHandle {

    public static final NoOpLock INSTANCE = new NoOpLock();

    private NoOpLock() {
    }

    @Override
    public final void lock() {
    }

    @Override
    public final void unlock() {
    }

}
