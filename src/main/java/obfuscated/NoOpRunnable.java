/*
 * Runnable whose run method does nothing, plus a NO_FLAGS constant fixed at 0.
 */
package obfuscated;

public final class NoOpRunnable implements Runnable {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        new NoOpRunnable();
    }

    private NoOpRunnable() {}

    @Override
    public final void run() {}

}
