/*
 * Implements the view-insets callback for a bottom app bar, receiving the view, its window insets
 * and its relative padding.
 */
package obfuscated;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

class BottomAppBarInsetsListener
implements ViewInsetsUtils.InsetsListener {
    @Override
    public final WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets, ViewInsetsUtils.RelativePadding padding) {
        int l = BottomAppBar.l;
        throw null;
    }
}
