/*
 * Tab change listener whose only callback throws as soon as a tab changes.
 */
package obfuscated;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {

    // Always fails with a NullPointerException.
    @Override
    public final void onTabChanged(String str) {
        ((Object) null).getClass();
        throw null;
    }
}
