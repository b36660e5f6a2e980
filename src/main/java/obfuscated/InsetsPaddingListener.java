/*
 * Grows a view's padding by the window insets and passes the insets on unchanged. The bottom inset
 * is added to bottom padding, and the left and right insets are added to start and end according
 * to layout direction. The passed padding state is changed in place before it is applied.
 */
package obfuscated;

import android.view.View;

import java.util.WeakHashMap;

class InsetsPaddingListener implements InsetsUtils.InsetsListener {
    InsetsPaddingListener() {
    }

    @Override
    public final WindowInsetsState onApplyInsets(View view, WindowInsetsState insets, InsetsUtils.PaddingState initialPadding) {
        initialPadding.bottom += insets.getBottomInset();
        WeakHashMap animatorMap = ViewSupport.animatorMap;
        // Direction 1 is right-to-left. For example, left 10 and right 20 add 20 to start and 10
        // to end.
        boolean isRtl = view.getLayoutDirection() == 1;
        int systemWindowInsetLeft = insets.getLeftInset();
        int systemWindowInsetRight = insets.getRightInset();
        initialPadding.start += isRtl ? systemWindowInsetRight : systemWindowInsetLeft;
        initialPadding.end += isRtl ? systemWindowInsetLeft : systemWindowInsetRight;
        view.setPaddingRelative(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        return insets;
    }
}
