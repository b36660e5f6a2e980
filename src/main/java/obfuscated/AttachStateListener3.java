/*
 * Implements the listener Android calls when a view is attached to or detached from a window.
 */
package obfuscated;

import android.view.View;

class AttachStateListener3 implements View.OnAttachStateChangeListener {

    @Override
    public final void onViewAttachedToWindow(View view) {
        throw null;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        throw null;
    }
}
