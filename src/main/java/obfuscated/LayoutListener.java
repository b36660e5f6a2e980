/*
 * Global layout callback that reads the shared state held by LayoutHelper.
 */
package obfuscated;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    @Override
    public final void onGlobalLayout() {
        int i = LayoutHelper.state;
        throw null;
    }
}
