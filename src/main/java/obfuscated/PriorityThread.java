/*
 * Sets the running thread's OS priority to 9, lower than the default of 0, before running its
 * runnable.
 */
package obfuscated;

class PriorityThread extends Thread {
    public PriorityThread(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(9);
        super.run();
    }
}
