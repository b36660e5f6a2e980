/*
 * Receives menu builder callbacks for item selection and menu mode changes; a mode change does
 * nothing.
 */
package obfuscated;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

class UnimplementedMenuCallback implements MenuBuilder.Callback {
    UnimplementedMenuCallback() {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        throw null;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }
}
