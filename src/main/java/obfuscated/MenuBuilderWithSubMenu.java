/*
 * Menu builder whose addSubMenu adds an ordinary item, attaches a SubMenuWrapper to it and returns
 * the wrapper so callers can fill the submenu.
 */
package obfuscated;

import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

@RestrictedScope
public class MenuBuilderWithSubMenu extends MenuBuilder {
    @Override
    public final SubMenu addSubMenu(int i, int i2, int i3, CharSequence charSequence) {
        MenuItemImpl menuItemImpl = (MenuItemImpl) addInternal(i, i2, i3, charSequence);
        SubMenuWrapper subMenuWrapper = new SubMenuWrapper(getContext(), this, menuItemImpl);
        menuItemImpl.setSubMenu(subMenuWrapper);
        return subMenuWrapper;
    }

    protected MenuBuilderWithSubMenu() {
        super(null);
    }
}
