/*
 * Runnable that branches on kind, but every branch first null-checks the target through getClass
 * and then executes throw null, so run always ends in a NullPointerException.
 */
package obfuscated;

public final class ThrowingRunnable5 implements Runnable {
    public final int kind;
    public final ThrowingTarget target;

    public ThrowingRunnable5(ThrowingTarget throwingTarget, int i) {
        this.kind = i;
        target = throwingTarget;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.getClass();
                throw null;
            case 1:
                target.getClass();
                throw null;
            case 2:
                target.getClass();
                throw null;
            default:
                target.getClass();
                throw null;
        }
    }
}
