/*
 * A Runnable that, each time it runs, calls apply on the updater of the UpdateTarget given at
 * construction.
 */
package obfuscated;

class UpdateRunnable implements Runnable {

    public final UpdateTarget target;

    public UpdateRunnable(UpdateTarget updateTarget) {
        this.target = updateTarget;
    }

    @Override
    public final void run() {
        this.target.updater.apply();
    }
}
