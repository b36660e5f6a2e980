/*
 * Runnable that acts on a captured Toolbar: kind 0 collapses its expanded action view, and any
 * other kind invalidates its menu.
 */
package obfuscated;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarActionRunnable implements Runnable {
    public final int kind;
    public final Toolbar toolbar;

    @Override
    public final void run() {
        // Every kind other than 0, including negatives, takes the invalidateMenu branch.
        switch (kind) {
            case 0:
                this.toolbar.collapseActionView();
                return;
            default:
                this.toolbar.invalidateMenu();
                return;
        }
    }

    public ToolbarActionRunnable(Toolbar toolbar, int kind) {
        this.kind = kind;
        this.toolbar = toolbar;
    }
}
