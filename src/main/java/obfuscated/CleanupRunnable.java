/*
 * Runnable that passes null to a static action-bar lookup, then throws.
 */
package obfuscated;

class CleanupRunnable implements Runnable {
    @Override
    public final void run() {
        AppCompatActionBar.findActionMenuView(null);
        throw null;
    }
}
