/*
 * Insets callback that requests another insets pass for the view, restores its initial padding and
 * returns the insets unchanged.
 */
package obfuscated;

import android.view.View;

import java.util.WeakHashMap;

class PaddingInsetsListener implements ViewInsetsHelper.OnApplyInsetsListener {
    @Override
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState windowInsets, ViewInsetsHelper.InitialPadding initialPadding) {
        ViewInsetsHelper.requestApplyInsets(view);
        int i = initialPadding.left;
        int i2 = initialPadding.top;
        int i3 = initialPadding.right;
        int i4 = initialPadding.bottom;
        WeakHashMap weakHashMap = ViewCompatHelper.tags;
        // setPaddingRelative treats the first and third values as start and end, so in an RTL
        // layout the stored left value lands on the right.
        view.setPaddingRelative(i, i2, i3, i4);
        return windowInsets;
    }
}
