/*
 * Menu callback that ignores mode changes and throws on item selection instead of handling the
 * item.
 */
package obfuscated;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

class MenuCallbackHandler implements MenuBuilder.Callback {

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
    }

    // Always fails with a NullPointerException.
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        throw null;
    }
}
