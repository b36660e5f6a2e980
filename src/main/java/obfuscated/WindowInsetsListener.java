/*
 * Insets listener that gives a callback each inset application together with a fresh copy of the
 * stored padding, then returns the insets unchanged.
 */
package obfuscated;

import android.view.View;

class WindowInsetsListener implements InsetsListener {
    public final InsetsUtils.Callback callback;
    public final InsetsUtils.Padding padding;

    public WindowInsetsListener(InsetsUtils.Callback callback, InsetsUtils.Padding padding) {
        this.callback = callback;
        this.padding = padding;
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View v, InsetsSnapshot rootInsets) {
        // A new copy on every call lets the callback change its padding without touching the
        // stored values used on later calls.
        InsetsUtils.Padding paddingCopy = new InsetsUtils.Padding();
        InsetsUtils.Padding initial = padding;
        paddingCopy.start = initial.start;
        paddingCopy.top = initial.top;
        paddingCopy.end = initial.end;
        paddingCopy.bottom = initial.bottom;
        callback.onApply(v, rootInsets, paddingCopy);
        return rootInsets;
    }
}
