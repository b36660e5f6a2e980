/*
 * Menu item action-view listener whose collapse and expand callbacks both end by throwing rather
 * than returning a value.
 */
package obfuscated;

import android.view.MenuItem;

class ActionExpandListener implements MenuItem.OnActionExpandListener {
    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        throw null;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        throw null;
    }
}
